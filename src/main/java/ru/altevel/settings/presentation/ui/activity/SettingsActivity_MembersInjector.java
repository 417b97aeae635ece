/*
 * Fills the dependency fields of a SettingsActivity that already exists. The constructor or create
 * only stores the two providers. injectMembers then asks each provider for a value and writes it
 * into the activity, in a fixed order: first the UI provider, through the shared CoreActivity
 * injector helper, then the build-info provider, through this class's own static setter.
 */
package ru.altevel.settings.presentation.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

@SuppressWarnings("unchecked")
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public SettingsActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new SettingsActivity_MembersInjector(uiProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // If buildInfoProvider.get() throws here, the UI provider set on the line above stays set on
    // the activity.
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  public static void injectBuildInfoProvider(SettingsActivity instance,
      IBuildInfoProvider buildInfoProvider) {
    // This is a direct field write, so the activity's buildInfoProvider cannot be private. A
    // second injection overwrites the first value.
    instance.buildInfoProvider = buildInfoProvider;
  }
}
