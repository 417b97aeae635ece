/*
 * Dagger scope marking objects held for one OfferComponent's lifetime.
 */
package ru.zenlalio.core.offer.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class OfferScope
