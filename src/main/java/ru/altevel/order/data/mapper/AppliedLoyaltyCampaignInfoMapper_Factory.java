/*
 * Supplies AppliedLoyaltyCampaignInfoMapper objects, which need no inputs. create() returns the
 * one shared factory, and get() delegates to newInstance, so each call yields a new mapper.
 */
package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

public final class AppliedLoyaltyCampaignInfoMapper_Factory implements Factory<AppliedLoyaltyCampaignInfoMapper> {
  @Override
  public AppliedLoyaltyCampaignInfoMapper get() {
    return newInstance();
  }

  public static AppliedLoyaltyCampaignInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppliedLoyaltyCampaignInfoMapper newInstance() {
    return new AppliedLoyaltyCampaignInfoMapper();
  }

  /**
   * The JVM initializes this holder class once, on first access to INSTANCE, so the shared factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppliedLoyaltyCampaignInfoMapper_Factory INSTANCE = new AppliedLoyaltyCampaignInfoMapper_Factory();
  }
}
