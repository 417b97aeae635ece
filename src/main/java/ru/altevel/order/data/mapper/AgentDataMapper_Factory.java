/*
 * Hands out AgentDataMapper objects, which need no inputs. The factory holds no state, so create()
 * returns one shared factory, while get() builds a fresh mapper each time.
 */
package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

public final class AgentDataMapper_Factory implements Factory<AgentDataMapper> {
  @Override
  public AgentDataMapper get() {
    return newInstance();
  }

  public static AgentDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentDataMapper newInstance() {
    return new AgentDataMapper();
  }

  private static final class InstanceHolder {
    private static final AgentDataMapper_Factory INSTANCE = new AgentDataMapper_Factory();
  }
}
