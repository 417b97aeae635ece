/*
 * Scope for prepayment-scoped bindings, which get one instance per prepayment component.
 */
package ru.altevel.order.di.prepayment

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class PrepaymentScope
