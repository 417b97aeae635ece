/*
 * Module that the prepayment subcomponent lists; it declares no bindings.
 */
package ru.altevel.order.di.prepayment

import dagger.Module

@Module
class PrepaymentModule {
}
