/*
 * Module that the order subcomponent lists and receives as an instance; it declares no bindings.
 */
package ru.altevel.order.di.order

import dagger.Module

@Module
class OrderModule {
}
