package ru.altevel.base.data.db.transaction

/**
 * Passed to ITransactionSessionFactory.create, where NORMAL is the default.
 */
enum class TransactionSessionType {

    /**
     * Нормальный режим
     */
    NORMAL,

    /**
     * Синхронизировать только с локальными сущностями
     */
    ONLY_LOCAL,

    /**
     * Синхронизировать только с сущностями, полученными с сервера
     */
    ONLY_SERVER;

}
