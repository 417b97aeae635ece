/*
 * A Dagger Factory for FeatureEventManager with no dependencies. create() always returns the
 * single InstanceHolder factory, set up on first access. get() and newInstance() build a fresh
 * FeatureEventManager each time.
 */
package ru.altevel.base.domain.helpers;

import dagger.internal.Factory;

public final class FeatureEventManager_Factory implements Factory<FeatureEventManager> {
  @Override
  public FeatureEventManager get() {
    return newInstance();
  }

  public static FeatureEventManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureEventManager newInstance() {
    return new FeatureEventManager();
  }

  private static final class InstanceHolder {
    private static final FeatureEventManager_Factory INSTANCE = new FeatureEventManager_Factory();
  }
}
