/*
 * Empty Dagger module that the operations subcomponent declares.
 */
package ru.zenlalio.operations.di

import dagger.Module

@Module
class OperationsModule
