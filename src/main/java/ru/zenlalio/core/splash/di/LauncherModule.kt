/*
 * Declares no bindings of its own; LauncherComponent lists it as its only module.
 */
package ru.zenlalio.core.splash.di

import dagger.Module

@Module
class LauncherModule
