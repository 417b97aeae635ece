package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

/**
 * Provides QrcTipsMapper objects with no inputs. create() reuses one stateless factory, and every
 * get() call makes a new mapper through newInstance.
 */
public final class QrcTipsMapper_Factory implements Factory<QrcTipsMapper> {
  @Override
  public QrcTipsMapper get() {
    return newInstance();
  }

  public static QrcTipsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrcTipsMapper newInstance() {
    return new QrcTipsMapper();
  }

  private static final class InstanceHolder {
    private static final QrcTipsMapper_Factory INSTANCE = new QrcTipsMapper_Factory();
  }
}
