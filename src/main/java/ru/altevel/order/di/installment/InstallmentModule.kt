/*
 * Module that the installment subcomponent lists; it declares no bindings.
 */
package ru.altevel.order.di.installment

import dagger.Module

@Module
class InstallmentModule {
}
