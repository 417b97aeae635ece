package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() passes through to newInstance(), building a new MilkDataMatrixParser per call. create()
 * returns the one factory created when InstanceHolder is first loaded.
 */
public final class MilkDataMatrixParser_Factory implements Factory<MilkDataMatrixParser> {
  @Override
  public MilkDataMatrixParser get() {
    return newInstance();
  }

  public static MilkDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MilkDataMatrixParser newInstance() {
    return new MilkDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final MilkDataMatrixParser_Factory INSTANCE = new MilkDataMatrixParser_Factory();
  }
}
