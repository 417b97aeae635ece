package ru.altevel.base.data.db.utils

/**
 * Что с сущностью сделали (создали, обновили, удалили)
 */
enum class ImmediateInteractorUpdateType {

    /**
     * Создали/вставили в базу данных
     */
    CREATE,

    /**
     * Обновили в базе данных
     */
    UPDATE,

    /**
     * Удалили в базе данных
     */
    DELETE,


}
