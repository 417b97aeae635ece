/*
 * Injects the two fields a BaseSettingsFragment holds. The UI provider goes through the shared
 * BaseFragment injector, and the build-info provider goes through this class's static
 * injectBuildInfoProvider. The settings fragment injectors below call that static setter instead
 * of writing the field themselves, so changing its signature affects all of them.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

@SuppressWarnings("unchecked")
public final class BaseSettingsFragment_MembersInjector implements MembersInjector<BaseSettingsFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public BaseSettingsFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<BaseSettingsFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new BaseSettingsFragment_MembersInjector(uiProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(BaseSettingsFragment instance) {
    // The UI provider is written before the build-info provider. A failure in the second get
    // leaves the first field already set.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  /**
   * This setter accepts any BaseSettingsFragment, which lets subclass injectors pass their own
   * instances here.
   */
  public static void injectBuildInfoProvider(BaseSettingsFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }
}
