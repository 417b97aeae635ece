package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Every get() goes through newInstance() and returns a new AntisepticDataMatrixParser. create()
 * always hands back the same factory, built when InstanceHolder is first touched.
 */
public final class AntisepticDataMatrixParser_Factory implements Factory<AntisepticDataMatrixParser> {
  @Override
  public AntisepticDataMatrixParser get() {
    return newInstance();
  }

  public static AntisepticDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AntisepticDataMatrixParser newInstance() {
    return new AntisepticDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final AntisepticDataMatrixParser_Factory INSTANCE = new AntisepticDataMatrixParser_Factory();
  }
}
