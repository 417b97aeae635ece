/*
 * Empty Dagger module passed when creating the tariff subcomponent.
 */
package ru.altevel.account.di.tariff

import dagger.Module

@Module
class TariffModule
