/*
 * Dagger scope: marked bindings are created once per UpdComponent instance.
 */
package ru.altevel.upd.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UpdScope
