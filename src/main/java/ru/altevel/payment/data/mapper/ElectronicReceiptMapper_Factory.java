/*
 * Hands out ElectronicReceiptMapper instances built with the no-argument constructor, while the
 * factory itself is one shared, lazily created object.
 */
package ru.altevel.payment.data.mapper;

import dagger.internal.Factory;

public final class ElectronicReceiptMapper_Factory implements Factory<ElectronicReceiptMapper> {
  @Override
  public ElectronicReceiptMapper get() {
    return newInstance();
  }

  public static ElectronicReceiptMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ElectronicReceiptMapper newInstance() {
    return new ElectronicReceiptMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialised on the first create call, since the JVM initialises this holder class only when
     * it is first used.
     */
    private static final ElectronicReceiptMapper_Factory INSTANCE = new ElectronicReceiptMapper_Factory();
  }
}
