package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Each get() yields a new LightIndustryDataMatrixParser via newInstance(), so parsers are never
 * reused. create() returns one factory held in the nested holder and built on first access.
 */
public final class LightIndustryDataMatrixParser_Factory implements Factory<LightIndustryDataMatrixParser> {
  @Override
  public LightIndustryDataMatrixParser get() {
    return newInstance();
  }

  public static LightIndustryDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LightIndustryDataMatrixParser newInstance() {
    return new LightIndustryDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final LightIndustryDataMatrixParser_Factory INSTANCE = new LightIndustryDataMatrixParser_Factory();
  }
}
