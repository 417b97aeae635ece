package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() delegates to newInstance(), so every call builds a new TiresDataMatrixParser. create()
 * returns the single factory held by InstanceHolder, built on first use.
 */
public final class TiresDataMatrixParser_Factory implements Factory<TiresDataMatrixParser> {
  @Override
  public TiresDataMatrixParser get() {
    return newInstance();
  }

  public static TiresDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TiresDataMatrixParser newInstance() {
    return new TiresDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final TiresDataMatrixParser_Factory INSTANCE = new TiresDataMatrixParser_Factory();
  }
}
