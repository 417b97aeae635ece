/*
 * Supplies SetStoryWasShownUseCase instances for dependency injection from a single
 * BannersPreferencesHelper provider. create wraps the provider, and get resolves it on each call
 * and passes the result to newInstance, so each call yields a new use case.
 */
package ru.altevel.marketing.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.marketing.data.BannersPreferencesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetStoryWasShownUseCase_Factory implements Factory<SetStoryWasShownUseCase> {
  private final Provider<BannersPreferencesHelper> preferencesHelperProvider;

  public SetStoryWasShownUseCase_Factory(
      Provider<BannersPreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SetStoryWasShownUseCase get() {
    return newInstance(preferencesHelperProvider.get());
  }

  public static SetStoryWasShownUseCase_Factory create(
      Provider<BannersPreferencesHelper> preferencesHelperProvider) {
    return new SetStoryWasShownUseCase_Factory(preferencesHelperProvider);
  }

  // A static construction path that needs no provider, for use when a BannersPreferencesHelper is
  // already available.
  public static SetStoryWasShownUseCase newInstance(
      BannersPreferencesHelper preferencesHelper) {
    return new SetStoryWasShownUseCase(preferencesHelper);
  }
}
