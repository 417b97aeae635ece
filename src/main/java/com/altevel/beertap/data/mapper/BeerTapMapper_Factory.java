/*
 * Supplies BeerTapMapper objects for Dagger: a single factory object, held in a lazily loaded
 * holder class, builds a fresh mapper on every request.
 */
package com.altevel.beertap.data.mapper;

import dagger.internal.Factory;

public final class BeerTapMapper_Factory implements Factory<BeerTapMapper> {
  @Override
  public BeerTapMapper get() {
    return newInstance();
  }

  public static BeerTapMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BeerTapMapper newInstance() {
    return new BeerTapMapper();
  }

  private static final class InstanceHolder {
    private static final BeerTapMapper_Factory INSTANCE = new BeerTapMapper_Factory();
  }
}
