/*
 * Sets the single PreferencesManager field of a SplashScreenAfterMigration activity. create()
 * wraps the provider, and injectMembers() asks it for one value per call and assigns it through
 * the public static setter.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.PreferencesManager;

public final class SplashScreenAfterMigration_MembersInjector implements MembersInjector<SplashScreenAfterMigration> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SplashScreenAfterMigration_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<SplashScreenAfterMigration> create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SplashScreenAfterMigration_MembersInjector(preferencesManagerProvider);
  }

  /**
   * A provider failure stops injection here, and calling this again replaces the stored manager.
   */
  @Override
  public void injectMembers(SplashScreenAfterMigration instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(SplashScreenAfterMigration instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
