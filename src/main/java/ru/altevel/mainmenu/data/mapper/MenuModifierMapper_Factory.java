/*
 * Supplies MenuModifierMapper objects to Dagger; MenuModifierGroupLinkMapper_Factory takes them
 * through its second provider, and create() returns one shared factory.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class MenuModifierMapper_Factory implements Factory<MenuModifierMapper> {
  @Override
  public MenuModifierMapper get() {
    return newInstance();
  }

  public static MenuModifierMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuModifierMapper newInstance() {
    return new MenuModifierMapper();
  }

  private static final class InstanceHolder {
    private static final MenuModifierMapper_Factory INSTANCE = new MenuModifierMapper_Factory();
  }
}
