package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

/**
 * Provides DiscountMapper objects with no inputs. create() reuses a single stateless factory, and
 * each get() call constructs a separate mapper.
 */
public final class DiscountMapper_Factory implements Factory<DiscountMapper> {
  @Override
  public DiscountMapper get() {
    return newInstance();
  }

  public static DiscountMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountMapper newInstance() {
    return new DiscountMapper();
  }

  private static final class InstanceHolder {
    private static final DiscountMapper_Factory INSTANCE = new DiscountMapper_Factory();
  }
}
