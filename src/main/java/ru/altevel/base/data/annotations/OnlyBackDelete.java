package ru.altevel.base.data.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация класса, который с бэкэнда приходит с пометкой on_delete, с тем, чтобы положить себе на
 * клиента, уже задеактивированно. Это сущности, которые не отображаются на клиенте и нужны только
 * для генерации документов с бэкэнда.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyBackDelete {
}
