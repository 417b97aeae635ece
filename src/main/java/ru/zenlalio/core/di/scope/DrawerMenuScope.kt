/*
 * Defines a runtime-retained Dagger scope annotation named DrawerMenuScope.
 */
package ru.zenlalio.core.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DrawerMenuScope
