/*
 * Scope annotation tying instances to one create-product subcomponent, retained at runtime.
 */
package ru.altevel.mainmenu.di.createProduct

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CreateProductScope
