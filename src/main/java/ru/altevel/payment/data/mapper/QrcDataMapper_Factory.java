/*
 * Supplies new QrcDataMapper objects through the no-argument constructor, with one shared factory
 * instance serving every create call.
 */
package ru.altevel.payment.data.mapper;

import dagger.internal.Factory;

public final class QrcDataMapper_Factory implements Factory<QrcDataMapper> {
  @Override
  public QrcDataMapper get() {
    return newInstance();
  }

  public static QrcDataMapper_Factory create() {
    // Returns the same holder-held factory each time, while get still builds a fresh mapper per
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static QrcDataMapper newInstance() {
    return new QrcDataMapper();
  }

  private static final class InstanceHolder {
    private static final QrcDataMapper_Factory INSTANCE = new QrcDataMapper_Factory();
  }
}
