/*
 * Empty Dagger module: the payment-history subcomponent gets no extra bindings from it.
 */
package ru.altevel.paymenthistory.di.paymenthistory

import dagger.Module

@Module
class PaymentHistoryModule
