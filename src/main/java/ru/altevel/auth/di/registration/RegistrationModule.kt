/*
 * Empty Dagger module passed in when RegistrationComponent is created.
 */
package ru.altevel.auth.di.registration

import dagger.Module

@Module
class RegistrationModule
