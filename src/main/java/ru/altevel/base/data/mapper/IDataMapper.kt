package ru.altevel.base.data.mapper

/**
 * Интерфейс преобразования двух-сторонних данных
 *
 * Нужен для преобразования данных из сущности базы в сущность, пришедшую из сервера DTOs
 */
interface IDataMapper<DB, NET> {

    /**
     * Преобразовать данные из сущности DTOs (с сервера) в сущность базы данных
     */
    fun toDataBase(networkModels: List<NET>): List<DB> {
        // Maps each item in order; an empty list gives an empty list.
        return networkModels.map { toDataBase(it) }
    }

    /**
     * Преобразовать данные из сущности DTOs (с сервера) в сущность базы данных
     */
    fun toDataBase(model: NET): DB

    /**
     * Из сущности базы данных в DTOs сущность для отправки на сервер
     */
    fun toNetwork(dbModels: List<DB>): List<NET> {
        // Maps each item in order; an empty list gives an empty list.
        return dbModels.map { toNetwork(it) }
    }

    /**
     * Из сущности базы данных в DTOs сущность, которую можно отправить на сервер
     */
    fun toNetwork(model: DB): NET

}
