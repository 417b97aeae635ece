/*
 * Supplies ISynchronizationProblemResolverManager from
 * ManagerModule.synchronizationProblemResolverManager, which takes no dependencies, so the factory
 * holds only the module.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager;

public final class ManagerModule_SynchronizationProblemResolverManagerFactory implements Factory<ISynchronizationProblemResolverManager> {
  private final ManagerModule module;

  public ManagerModule_SynchronizationProblemResolverManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public ISynchronizationProblemResolverManager get() {
    // Runs the module method on every call; this factory stores no result.
    return synchronizationProblemResolverManager(module);
  }

  public static ManagerModule_SynchronizationProblemResolverManagerFactory create(
      ManagerModule module) {
    return new ManagerModule_SynchronizationProblemResolverManagerFactory(module);
  }

  public static ISynchronizationProblemResolverManager synchronizationProblemResolverManager(
      ManagerModule instance) {
    // A null from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.synchronizationProblemResolverManager());
  }
}
