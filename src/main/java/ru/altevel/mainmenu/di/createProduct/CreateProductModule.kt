/*
 * Empty Dagger module listed by the create-product subcomponent; it declares no bindings.
 */
package ru.altevel.mainmenu.di.createProduct

import dagger.Module

@Module
class CreateProductModule
