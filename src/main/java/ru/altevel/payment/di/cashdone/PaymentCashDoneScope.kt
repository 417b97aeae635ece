/*
 * Dagger scope tying scoped bindings to one cash-done subcomponent instance.
 */
package ru.altevel.payment.di.cashdone

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentCashDoneScope
