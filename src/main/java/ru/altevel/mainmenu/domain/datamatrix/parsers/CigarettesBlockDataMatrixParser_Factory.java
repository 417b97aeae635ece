package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() builds a new CigarettesBlockDataMatrixParser on every call via newInstance(). create()
 * returns the one factory stored in InstanceHolder, made when create() first loads that class.
 */
public final class CigarettesBlockDataMatrixParser_Factory implements Factory<CigarettesBlockDataMatrixParser> {
  @Override
  public CigarettesBlockDataMatrixParser get() {
    return newInstance();
  }

  public static CigarettesBlockDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CigarettesBlockDataMatrixParser newInstance() {
    return new CigarettesBlockDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final CigarettesBlockDataMatrixParser_Factory INSTANCE = new CigarettesBlockDataMatrixParser_Factory();
  }
}
