/*
 * Empty Dagger module for the operation-done subcomponent; it adds no bindings.
 */
package ru.altevel.payment.di.operationdone

import dagger.Module

@Module
class PaymentOperationDoneModule
