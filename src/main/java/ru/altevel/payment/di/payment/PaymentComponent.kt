/*
 * Dagger subcomponent in PaymentScope, installing PaymentModule, created via PaymentAppComponent.
 */
package ru.altevel.payment.di.payment

import dagger.Subcomponent

@[PaymentScope Subcomponent(modules = [PaymentModule::class])]
abstract class PaymentComponent
