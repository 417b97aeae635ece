/*
 * Members-injection entry point for SynchronizationProblemResolverManager, inherited by
 * AppComponent.
 */
package ru.zenlalio.core.di

import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager

interface Managers {
    fun inject(synchronizationProblemResolverManager: SynchronizationProblemResolverManager)
}
