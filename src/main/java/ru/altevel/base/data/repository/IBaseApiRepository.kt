/*
 * Exposes one API object of a non-null type T through getApi.
 */
package ru.altevel.base.data.repository

interface IBaseApiRepository<T : Any> {
    fun getApi(): T
}
