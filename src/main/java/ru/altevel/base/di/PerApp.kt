/*
 * Dagger scope annotation; bindings marked with it get one instance per scoped component.
 */
package ru.altevel.base.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApp
