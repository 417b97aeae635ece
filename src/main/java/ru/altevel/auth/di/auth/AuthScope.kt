/*
 * Scope annotation that gives AuthComponent bindings one instance per component.
 */
package ru.altevel.auth.di.auth

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthScope
