/*
 * Empty Dagger module passed in when AuthComponent is created.
 */
package ru.altevel.auth.di.auth

import dagger.Module

@Module
class AuthModule
