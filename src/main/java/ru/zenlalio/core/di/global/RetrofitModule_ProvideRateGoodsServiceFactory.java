/*
 * Returns the RateGoodsService built by RetrofitModule.provideRateGoodsService, which needs no
 * injected dependencies, so the factory holds only the module. get() and the static method both
 * end in a null check that throws NullPointerException if the module returns null.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.mainmenu.data.network.api.RateGoodsService;

public final class RetrofitModule_ProvideRateGoodsServiceFactory implements Factory<RateGoodsService> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideRateGoodsServiceFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RateGoodsService get() {
    return provideRateGoodsService(module);
  }

  public static RetrofitModule_ProvideRateGoodsServiceFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideRateGoodsServiceFactory(module);
  }

  public static RateGoodsService provideRateGoodsService(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRateGoodsService());
  }
}
