/*
 * Empty Dagger module passed in when the tables subcomponent is created.
 */
package ru.altevel.tables.di

import dagger.Module

@Module
class TablesModule {
}
