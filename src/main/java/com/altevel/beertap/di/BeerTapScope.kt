/*
 * Dagger scope tying bindings to one BeerTapComponent instance, retained at runtime.
 */
package com.altevel.beertap.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Scope
annotation class BeerTapScope
