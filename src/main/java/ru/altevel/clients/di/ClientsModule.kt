/*
 * Dagger module with no provider methods; ClientsComponent is built from it.
 */
package ru.altevel.clients.di

import dagger.Module

@Module
class ClientsModule
