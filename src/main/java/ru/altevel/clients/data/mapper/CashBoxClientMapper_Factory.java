/*
 * Supplies CashBoxClientMapper objects, which need no dependencies. create returns one shared
 * factory from a lazily loaded holder class, while every get still constructs a new mapper.
 */
package ru.altevel.clients.data.mapper;

import dagger.internal.Factory;

public final class CashBoxClientMapper_Factory implements Factory<CashBoxClientMapper> {
  @Override
  public CashBoxClientMapper get() {
    return newInstance();
  }

  public static CashBoxClientMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CashBoxClientMapper newInstance() {
    return new CashBoxClientMapper();
  }

  private static final class InstanceHolder {
    private static final CashBoxClientMapper_Factory INSTANCE = new CashBoxClientMapper_Factory();
  }
}
