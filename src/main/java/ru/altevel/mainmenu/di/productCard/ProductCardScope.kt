/*
 * Scope annotation tying instances to one product card subcomponent, retained at runtime.
 */
package ru.altevel.mainmenu.di.productCard

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductCardScope
