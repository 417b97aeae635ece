/*
 * An interface with one getter, through which any implementing object hands out the shared
 * BaseDependencyProvider.
 */
package ru.altevel.base.di;

/**
 * Lets callers reach BaseDependencyProvider without knowing which object implements it.
 * Declared in Java so that Kotlin callers may use both getDependencyProvider() and the property
 * form dependencyProvider.
 */
public interface IDependencyProvider {
    BaseDependencyProvider getDependencyProvider();
}
