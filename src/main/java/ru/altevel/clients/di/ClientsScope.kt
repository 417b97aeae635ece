/*
 * Scope annotation giving one instance per ClientsComponent, retained at runtime.
 */
package ru.altevel.clients.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ClientsScope
