/*
 * Supplies a Picasso image loader by giving an Android Context, the network configuration
 * repository and an AppInfoInterceptor to RetrofitModule.providePicasso. The three providers are
 * stored at construction and resolved only inside get(), in the order context, configuration,
 * interceptor. The static providePicasso forwards them to the module and throws
 * NullPointerException if the module returns null.
 */
package ru.zenlalio.core.di.global;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.network.interceptor.AppInfoInterceptor;
import ru.altevel.base.data.repository.INetConfigRepository;

public final class RetrofitModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<AppInfoInterceptor> appInfoInterceptorProvider;

  public RetrofitModule_ProvidePicassoFactory(RetrofitModule module,
      Provider<Context> contextProvider, Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AppInfoInterceptor> appInfoInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.appInfoInterceptorProvider = appInfoInterceptorProvider;
  }

  @Override
  public Picasso get() {
    // Each call builds again through the module and nothing here keeps the instance. Any sharing
    // of one Picasso has to come from how this factory is wrapped.
    return providePicasso(module, contextProvider.get(), netConfigRepositoryProvider.get(), appInfoInterceptorProvider.get());
  }

  public static RetrofitModule_ProvidePicassoFactory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AppInfoInterceptor> appInfoInterceptorProvider) {
    return new RetrofitModule_ProvidePicassoFactory(module, contextProvider, netConfigRepositoryProvider, appInfoInterceptorProvider);
  }

  /**
   * This method can be used without providers when all three values are already at hand.
   */
  public static Picasso providePicasso(RetrofitModule instance, Context context,
      INetConfigRepository netConfigRepository, AppInfoInterceptor appInfoInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(context, netConfigRepository, appInfoInterceptor));
  }
}
