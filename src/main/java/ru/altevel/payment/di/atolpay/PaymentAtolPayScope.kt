/*
 * Dagger scope tying scoped bindings to one AtolPay subcomponent instance.
 */
package ru.altevel.payment.di.atolpay

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentAtolPayScope
