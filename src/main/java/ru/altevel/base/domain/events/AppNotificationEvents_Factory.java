/*
 * A Dagger Factory for AppNotificationEvents, which needs no dependencies. create() always returns
 * the one factory held in InstanceHolder, which is built on first access. get() still constructs a
 * new AppNotificationEvents on every call.
 */
package ru.altevel.base.domain.events;

import dagger.internal.Factory;

public final class AppNotificationEvents_Factory implements Factory<AppNotificationEvents> {
  @Override
  public AppNotificationEvents get() {
    return newInstance();
  }

  public static AppNotificationEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppNotificationEvents newInstance() {
    return new AppNotificationEvents();
  }

  private static final class InstanceHolder {
    private static final AppNotificationEvents_Factory INSTANCE = new AppNotificationEvents_Factory();
  }
}
