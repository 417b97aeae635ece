package ru.altevel.loyalty.di

import javax.inject.Scope

/**
 * Анотация для дага, которая отмечает компоненты объекты которых будут единственными в рамках этого компонента
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyScope
