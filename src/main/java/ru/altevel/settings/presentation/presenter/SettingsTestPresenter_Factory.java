/*
 * Supplies SettingsTestPresenter instances for Dagger. The presenter has no dependencies, so a
 * single shared factory suffices.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

public final class SettingsTestPresenter_Factory implements Factory<SettingsTestPresenter> {
  @Override
  public SettingsTestPresenter get() {
    return newInstance();
  }

  public static SettingsTestPresenter_Factory create() {
    // Always returns the one shared factory held by InstanceHolder, never a new one.
    return InstanceHolder.INSTANCE;
  }

  public static SettingsTestPresenter newInstance() {
    return new SettingsTestPresenter();
  }

  /**
   * The nested holder class is initialized only on first access to INSTANCE, which gives lazy,
   * thread-safe creation of the single factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SettingsTestPresenter_Factory INSTANCE = new SettingsTestPresenter_Factory();
  }
}
