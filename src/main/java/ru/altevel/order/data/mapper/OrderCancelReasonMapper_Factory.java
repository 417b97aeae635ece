package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

/**
 * Provides OrderCancelReasonMapper objects with no inputs. create() hands back one shared factory
 * held in a lazily initialized holder class, and get() constructs a new mapper each time.
 */
public final class OrderCancelReasonMapper_Factory implements Factory<OrderCancelReasonMapper> {
  @Override
  public OrderCancelReasonMapper get() {
    return newInstance();
  }

  public static OrderCancelReasonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderCancelReasonMapper newInstance() {
    return new OrderCancelReasonMapper();
  }

  private static final class InstanceHolder {
    private static final OrderCancelReasonMapper_Factory INSTANCE = new OrderCancelReasonMapper_Factory();
  }
}
