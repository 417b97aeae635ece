/*
 * Exposes a BaseAppComponent so callers can reach the application's dependency graph.
 */
package ru.altevel.base.di

interface BaseDependencyProvider {
    val appComponent: BaseAppComponent
}
