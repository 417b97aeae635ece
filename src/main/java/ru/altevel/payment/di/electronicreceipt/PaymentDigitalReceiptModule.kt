/*
 * Empty Dagger module for the digital-receipt subcomponent; it adds no bindings.
 */
package ru.altevel.payment.di.electronicreceipt

import dagger.Module

@Module
class PaymentDigitalReceiptModule
