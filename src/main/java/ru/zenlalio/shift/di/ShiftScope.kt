package ru.zenlalio.shift.di

import javax.inject.Scope

/**
 * Scope of the shift sub-component dependencies.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ShiftScope
