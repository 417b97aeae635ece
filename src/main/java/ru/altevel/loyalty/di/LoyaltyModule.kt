package ru.altevel.loyalty.di

import dagger.Module

/**
 * Провайдер для объектов loyalty модуля
 */
@Module
class LoyaltyModule
