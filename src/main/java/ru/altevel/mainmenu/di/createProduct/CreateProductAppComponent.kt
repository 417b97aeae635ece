/*
 * Lets the app component hand out a builder for the create-product subcomponent.
 */
package ru.altevel.mainmenu.di.createProduct

import ru.altevel.base.di.BaseAppComponent

interface CreateProductAppComponent : BaseAppComponent {
    fun addCreateProductComponent(): CreateProductComponent.Builder
}
