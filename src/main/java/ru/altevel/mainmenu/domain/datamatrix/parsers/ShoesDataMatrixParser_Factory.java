package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() returns a new ShoesDataMatrixParser from newInstance() on each call. create() hands out
 * the one factory that InstanceHolder builds on first access.
 */
public final class ShoesDataMatrixParser_Factory implements Factory<ShoesDataMatrixParser> {
  @Override
  public ShoesDataMatrixParser get() {
    return newInstance();
  }

  public static ShoesDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoesDataMatrixParser newInstance() {
    return new ShoesDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final ShoesDataMatrixParser_Factory INSTANCE = new ShoesDataMatrixParser_Factory();
  }
}
