/*
 * Dagger scope marker kept at runtime; LauncherComponent is annotated with it.
 */
package ru.zenlalio.core.splash.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LauncherScope
