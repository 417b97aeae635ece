/*
 * Scope annotation that gives RegistrationComponent bindings one instance per component.
 */
package ru.altevel.auth.di.registration

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RegistrationScope
