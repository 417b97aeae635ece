package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Each get() returns a new BioDataMatrixParser from newInstance(). create() returns one shared
 * factory, which the nested holder creates on first access.
 */
public final class BioDataMatrixParser_Factory implements Factory<BioDataMatrixParser> {
  @Override
  public BioDataMatrixParser get() {
    return newInstance();
  }

  public static BioDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BioDataMatrixParser newInstance() {
    return new BioDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final BioDataMatrixParser_Factory INSTANCE = new BioDataMatrixParser_Factory();
  }
}
