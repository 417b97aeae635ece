/*
 * Dagger module for OfferComponent; it declares no provider methods.
 */
package ru.zenlalio.core.offer.di

import dagger.Module

@Module
class OfferModule
