/*
 * Dagger scope annotation tying instances to one OperationsComponent's lifetime.
 */
package ru.zenlalio.operations.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OperationsScope
