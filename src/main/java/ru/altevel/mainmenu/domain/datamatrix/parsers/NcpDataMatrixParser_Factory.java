package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Each get() returns a new NcpDataMatrixParser made by newInstance(). create() always returns the
 * same factory, which the holder class builds on first use.
 */
public final class NcpDataMatrixParser_Factory implements Factory<NcpDataMatrixParser> {
  @Override
  public NcpDataMatrixParser get() {
    return newInstance();
  }

  public static NcpDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NcpDataMatrixParser newInstance() {
    return new NcpDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final NcpDataMatrixParser_Factory INSTANCE = new NcpDataMatrixParser_Factory();
  }
}
