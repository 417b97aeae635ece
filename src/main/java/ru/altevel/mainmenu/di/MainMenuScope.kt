/*
 * Scope annotation tying bindings to one main menu subcomponent instance, kept at runtime.
 */
package ru.altevel.mainmenu.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MainMenuScope
