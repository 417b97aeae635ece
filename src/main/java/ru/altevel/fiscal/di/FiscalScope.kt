/*
 * Scope annotation kept at runtime that ties bindings to one fiscal subcomponent.
 */
package ru.altevel.fiscal.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FiscalScope
