/*
 * Dagger scope annotation marking bindings that live with the tables subcomponent.
 */
package ru.altevel.tables.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TablesScope
