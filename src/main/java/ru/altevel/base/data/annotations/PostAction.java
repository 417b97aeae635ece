package ru.altevel.base.data.annotations;

import ru.altevel.base.data.db.model.BaseDbo;

/**
 * Действие, которое должно выполнится после удаления сущности.
 *
 * @param <T> Сущность, которую удаляем из БД
 */
public abstract class PostAction<T extends BaseDbo> {

    /**
     * Выполнение действия.
     *
     * @param entity сущность после удаления.
     */
    public abstract void execute(T entity);
}
