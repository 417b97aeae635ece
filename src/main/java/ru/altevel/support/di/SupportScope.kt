/*
 * Scope annotation tying instances to the support subcomponent's lifetime.
 */
package ru.altevel.support.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SupportScope
