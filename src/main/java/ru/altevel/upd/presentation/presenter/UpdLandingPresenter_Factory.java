/*
 * Creates UpdLandingPresenter, which takes no dependencies, so the factory holds no state.
 */
package ru.altevel.upd.presentation.presenter;

import dagger.internal.Factory;

public final class UpdLandingPresenter_Factory implements Factory<UpdLandingPresenter> {
  @Override
  public UpdLandingPresenter get() {
    return newInstance();
  }

  public static UpdLandingPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdLandingPresenter newInstance() {
    return new UpdLandingPresenter();
  }

  /**
   * The holder delays building INSTANCE until create() first reads it, and JVM class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final UpdLandingPresenter_Factory INSTANCE = new UpdLandingPresenter_Factory();
  }
}
