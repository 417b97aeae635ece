/*
 * Empty Dagger module that is passed in when the advance subcomponent is created.
 */
package ru.altevel.order.di.advance

import dagger.Module

@Module
class AdvanceModule
