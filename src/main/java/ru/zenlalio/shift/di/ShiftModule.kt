/*
 * Empty Dagger module, present only because the shift subcomponent declares it.
 */
package ru.zenlalio.shift.di

import dagger.Module

@Module
class ShiftModule
