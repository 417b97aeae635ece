/*
 * Dagger scope annotation for bindings that live as long as one AdvanceComponent instance, kept at
 * runtime.
 */
package ru.altevel.order.di.advance

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AdvanceScope
