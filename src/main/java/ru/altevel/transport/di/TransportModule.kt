/*
 * Empty Dagger module passed in when creating the transport subcomponent.
 */
package ru.altevel.transport.di

import dagger.Module

@Module
class TransportModule {
}
