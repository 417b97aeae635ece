/*
 * Dagger scope: bindings marked with it are created once per component instance.
 */
package ru.zenlalio.core.installer.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InstallerScope
