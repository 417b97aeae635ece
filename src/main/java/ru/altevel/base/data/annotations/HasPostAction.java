package ru.altevel.base.data.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация для обозначения класса, который имеет PostAction операцию при удалении
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface HasPostAction {

    /**
     * Действие, которое будет выполнено после удаления сущности.
     */
    Class<?> actionExecutorClass();
}
