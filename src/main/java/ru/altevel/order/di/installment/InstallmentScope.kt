/*
 * Scope for installment-scoped bindings, which get one instance per installment component.
 */
package ru.altevel.order.di.installment

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class InstallmentScope
