/*
 * Empty Dagger module passed in when building the fiscal subcomponent.
 */
package ru.altevel.fiscal.di

import dagger.Module

@Module
class FiscalModule
