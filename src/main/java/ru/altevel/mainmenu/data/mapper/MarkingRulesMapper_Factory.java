/*
 * Supplies MarkingRulesMapper objects to Dagger from an argument-free constructor. The factory
 * itself is a lazily built singleton returned by create().
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class MarkingRulesMapper_Factory implements Factory<MarkingRulesMapper> {
  @Override
  public MarkingRulesMapper get() {
    return newInstance();
  }

  public static MarkingRulesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callers that bypass Dagger can use this static method directly and get the same kind of new
   * mapper that get() returns.
   */
  public static MarkingRulesMapper newInstance() {
    return new MarkingRulesMapper();
  }

  private static final class InstanceHolder {
    private static final MarkingRulesMapper_Factory INSTANCE = new MarkingRulesMapper_Factory();
  }
}
