/*
 * Supplies UpdEventDispatcher objects through Dagger's Factory, where each get() constructs a
 * fresh dispatcher.
 */
package ru.altevel.upd.domain.utils;

import dagger.internal.Factory;

public final class UpdEventDispatcher_Factory implements Factory<UpdEventDispatcher> {
  @Override
  public UpdEventDispatcher get() {
    return newInstance();
  }

  public static UpdEventDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdEventDispatcher newInstance() {
    return new UpdEventDispatcher();
  }

  /**
   * The one shared factory instance is built only when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final UpdEventDispatcher_Factory INSTANCE = new UpdEventDispatcher_Factory();
  }
}
