package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() returns a new FurDataMatrixParser from newInstance() each time. create() returns the
 * single factory that InstanceHolder builds on first use.
 */
public final class FurDataMatrixParser_Factory implements Factory<FurDataMatrixParser> {
  @Override
  public FurDataMatrixParser get() {
    return newInstance();
  }

  public static FurDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FurDataMatrixParser newInstance() {
    return new FurDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final FurDataMatrixParser_Factory INSTANCE = new FurDataMatrixParser_Factory();
  }
}
