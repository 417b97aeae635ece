/*
 * Empty Dagger module passed when creating the account subcomponent.
 */
package ru.altevel.account.di

import dagger.Module

@Module
class AccountModule
