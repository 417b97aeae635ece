/*
 * Empty Dagger module for the cash-input subcomponent; it adds no bindings.
 */
package ru.altevel.payment.di.cashinput

import dagger.Module

@Module
class PaymentCashInputModule
