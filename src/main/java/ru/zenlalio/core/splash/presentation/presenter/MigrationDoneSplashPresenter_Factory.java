/*
 * Supplies MigrationDoneSplashPresenter objects, which take no dependencies.
 */
package ru.zenlalio.core.splash.presentation.presenter;

import dagger.internal.Factory;

public final class MigrationDoneSplashPresenter_Factory implements Factory<MigrationDoneSplashPresenter> {
  @Override
  public MigrationDoneSplashPresenter get() {
    return newInstance();
  }

  /**
   * Returns the single factory in InstanceHolder, which the JVM initializes lazily the first time
   * that class is accessed. Presenters are still built new on every get.
   */
  public static MigrationDoneSplashPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigrationDoneSplashPresenter newInstance() {
    return new MigrationDoneSplashPresenter();
  }

  private static final class InstanceHolder {
    private static final MigrationDoneSplashPresenter_Factory INSTANCE = new MigrationDoneSplashPresenter_Factory();
  }
}
