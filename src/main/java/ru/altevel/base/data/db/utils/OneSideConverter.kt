package ru.altevel.base.data.db.utils

/**
 * Одностороннее преобразование данных
 * Конвертация данных в определённый класс
 */
fun interface OneSideConverter<T> {

    /**
     * Конвертировать данные в объект [T]
     */
    fun convert(): T

}
