package ru.altevel.base.di

/**
 * Lets callers reach BaseDependencyProvider without knowing which object implements it.
 */
interface IDependencyProvider {
    fun getDependencyProvider(): BaseDependencyProvider
}
