package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Each get() call yields a new SoftDrinksDataMatrixParser through newInstance(). create() returns
 * the same factory every time, created once when the holder class is first loaded.
 */
public final class SoftDrinksDataMatrixParser_Factory implements Factory<SoftDrinksDataMatrixParser> {
  @Override
  public SoftDrinksDataMatrixParser get() {
    return newInstance();
  }

  public static SoftDrinksDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoftDrinksDataMatrixParser newInstance() {
    return new SoftDrinksDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final SoftDrinksDataMatrixParser_Factory INSTANCE = new SoftDrinksDataMatrixParser_Factory();
  }
}
