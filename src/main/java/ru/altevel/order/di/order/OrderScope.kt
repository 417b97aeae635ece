/*
 * Scope for order-scoped bindings, which get one instance per order component.
 */
package ru.altevel.order.di.order

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class OrderScope
