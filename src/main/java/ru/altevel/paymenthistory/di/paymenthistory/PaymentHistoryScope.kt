/*
 * Dagger scope for bindings that live as long as one payment-history subcomponent instance.
 */
package ru.altevel.paymenthistory.di.paymenthistory

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentHistoryScope
