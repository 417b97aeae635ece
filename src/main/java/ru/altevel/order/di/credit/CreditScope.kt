/*
 * Scope for credit-scoped bindings, which get one instance per credit component.
 */
package ru.altevel.order.di.credit

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class CreditScope
