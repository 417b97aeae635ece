/*
 * A Dagger module that binds ITransactionSessionFactory to TransactionSessionFactory.
 */
package ru.zenlalio.core.synchronization.di

import dagger.Binds
import dagger.Module
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp

@Module
abstract class SynchronizationModule {

    @Binds
    @PerApp
    abstract fun provideTransactionSessionFactory(transactionSessionFactory: TransactionSessionFactory): ITransactionSessionFactory
}
