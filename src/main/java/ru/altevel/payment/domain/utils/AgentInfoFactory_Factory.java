/*
 * Supplies AgentInfoFactory objects for Dagger with no dependencies, so one shared factory from
 * create() serves every caller while each get() builds a new object.
 */
package ru.altevel.payment.domain.utils;

import dagger.internal.Factory;

public final class AgentInfoFactory_Factory implements Factory<AgentInfoFactory> {
  @Override
  public AgentInfoFactory get() {
    return newInstance();
  }

  public static AgentInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentInfoFactory newInstance() {
    return new AgentInfoFactory();
  }

  private static final class InstanceHolder {
    private static final AgentInfoFactory_Factory INSTANCE = new AgentInfoFactory_Factory();
  }
}
