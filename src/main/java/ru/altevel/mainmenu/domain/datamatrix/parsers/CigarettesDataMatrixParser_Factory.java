package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Every get() call creates a separate CigarettesDataMatrixParser through newInstance(). create()
 * gives back the same factory each time, initialized lazily through the nested holder class.
 */
public final class CigarettesDataMatrixParser_Factory implements Factory<CigarettesDataMatrixParser> {
  @Override
  public CigarettesDataMatrixParser get() {
    return newInstance();
  }

  public static CigarettesDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CigarettesDataMatrixParser newInstance() {
    return new CigarettesDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final CigarettesDataMatrixParser_Factory INSTANCE = new CigarettesDataMatrixParser_Factory();
  }
}
