package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Each get() returns a new WaterDataMatrixParser from newInstance(). create() always gives the
 * same factory, which the nested holder creates the first time create() runs.
 */
public final class WaterDataMatrixParser_Factory implements Factory<WaterDataMatrixParser> {
  @Override
  public WaterDataMatrixParser get() {
    return newInstance();
  }

  public static WaterDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaterDataMatrixParser newInstance() {
    return new WaterDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final WaterDataMatrixParser_Factory INSTANCE = new WaterDataMatrixParser_Factory();
  }
}
