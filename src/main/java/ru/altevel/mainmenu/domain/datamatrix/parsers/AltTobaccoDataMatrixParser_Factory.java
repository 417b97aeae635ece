package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * get() calls newInstance(), so every call builds a new AltTobaccoDataMatrixParser and no parser
 * is shared. create() returns one factory kept in the nested holder class, which the JVM
 * initializes on the first create() call.
 */
public final class AltTobaccoDataMatrixParser_Factory implements Factory<AltTobaccoDataMatrixParser> {
  @Override
  public AltTobaccoDataMatrixParser get() {
    return newInstance();
  }

  public static AltTobaccoDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AltTobaccoDataMatrixParser newInstance() {
    return new AltTobaccoDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final AltTobaccoDataMatrixParser_Factory INSTANCE = new AltTobaccoDataMatrixParser_Factory();
  }
}
