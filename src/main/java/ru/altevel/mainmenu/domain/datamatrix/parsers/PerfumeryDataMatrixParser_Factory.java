package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() creates a new PerfumeryDataMatrixParser through newInstance() on every call. create()
 * returns the single factory that InstanceHolder initializes the first time it is used.
 */
public final class PerfumeryDataMatrixParser_Factory implements Factory<PerfumeryDataMatrixParser> {
  @Override
  public PerfumeryDataMatrixParser get() {
    return newInstance();
  }

  public static PerfumeryDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PerfumeryDataMatrixParser newInstance() {
    return new PerfumeryDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final PerfumeryDataMatrixParser_Factory INSTANCE = new PerfumeryDataMatrixParser_Factory();
  }
}
