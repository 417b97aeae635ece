/*
 * Empty Dagger module listed by the product card subcomponent; it declares no bindings.
 */
package ru.altevel.mainmenu.di.productCard

import dagger.Module

@Module
class ProductCardModule
