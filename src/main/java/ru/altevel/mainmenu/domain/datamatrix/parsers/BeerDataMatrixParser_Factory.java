package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() delegates to newInstance(), so each request yields a new BeerDataMatrixParser. create()
 * returns the single factory that the holder class builds on first use.
 */
public final class BeerDataMatrixParser_Factory implements Factory<BeerDataMatrixParser> {
  @Override
  public BeerDataMatrixParser get() {
    return newInstance();
  }

  public static BeerDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BeerDataMatrixParser newInstance() {
    return new BeerDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final BeerDataMatrixParser_Factory INSTANCE = new BeerDataMatrixParser_Factory();
  }
}
