/*
 * Dagger scope for the cash-input subcomponent, kept with runtime retention.
 */
package ru.altevel.payment.di.cashinput

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentCashInputScope
