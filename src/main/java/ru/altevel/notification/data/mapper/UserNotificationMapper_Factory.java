/*
 * Produces UserNotificationMapper objects, which need no dependencies, through one shared factory.
 */
package ru.altevel.notification.data.mapper;

import dagger.internal.Factory;

public final class UserNotificationMapper_Factory implements Factory<UserNotificationMapper> {
  @Override
  public UserNotificationMapper get() {
    return newInstance();
  }

  public static UserNotificationMapper_Factory create() {
    // The factory is held in a nested class, so it is created on the first call to create and
    // reused afterwards. Its get still builds a new mapper each time.
    return InstanceHolder.INSTANCE;
  }

  public static UserNotificationMapper newInstance() {
    return new UserNotificationMapper();
  }

  private static final class InstanceHolder {
    private static final UserNotificationMapper_Factory INSTANCE = new UserNotificationMapper_Factory();
  }
}
