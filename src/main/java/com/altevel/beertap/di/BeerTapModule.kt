/*
 * Empty Dagger module passed to the subcomponent; it declares no bindings.
 */
package com.altevel.beertap.di

import dagger.Module

@Module
class BeerTapModule
