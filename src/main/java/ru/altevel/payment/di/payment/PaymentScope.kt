/*
 * Dagger scope for the payment subcomponent, retained at runtime.
 */
package ru.altevel.payment.di.payment

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
