/*
 * Empty Dagger module listed by the main menu subcomponent; it declares no bindings.
 */
package ru.altevel.mainmenu.di

import dagger.Module

@Module
class MainMenuModule
