/*
 * Builds an IResourceProvider by pulling a Context from its provider and passing it to
 * UtilModule.provideResourceProvider, once per get() call, with no caching in this class.
 */
package ru.zenlalio.core.di.global;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.providers.IResourceProvider;

public final class UtilModule_ProvideResourceProviderFactory implements Factory<IResourceProvider> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideResourceProviderFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IResourceProvider get() {
    // The Context is fetched at each get() and not at construction, so the Context provider is
    // first used only when a resource provider is requested.
    return provideResourceProvider(module, contextProvider.get());
  }

  public static UtilModule_ProvideResourceProviderFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideResourceProviderFactory(module, contextProvider);
  }

  public static IResourceProvider provideResourceProvider(UtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(context));
  }
}
