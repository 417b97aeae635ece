/*
 * Module that the credit subcomponent lists; it declares no bindings.
 */
package ru.altevel.order.di.credit

import dagger.Module

@Module
class CreditModule {
}
