/*
 * Dagger scope annotation for the EGAIS subcomponent, retained at runtime.
 */
package ru.altevel.egais.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EgaisScope
