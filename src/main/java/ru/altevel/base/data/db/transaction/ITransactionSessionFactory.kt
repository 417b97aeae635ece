/*
 * Opens a transaction session in NORMAL mode unless another type is passed.
 */
package ru.altevel.base.data.db.transaction

interface ITransactionSessionFactory {
    fun create(type: TransactionSessionType = TransactionSessionType.NORMAL): ITransactionSession
}
