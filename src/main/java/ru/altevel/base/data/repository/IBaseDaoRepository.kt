/*
 * Exposes one object of type T, which may be nullable, through getDao.
 */
package ru.altevel.base.data.repository

interface IBaseDaoRepository<T> {
    fun getDao(): T
}
