package ru.altevel.base.data.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация для обозначения класса, который не хранится в локальной базе, а идёт напрямую на сервер
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RealDelete {
}
