/*
 * Dagger members injector that fills two fields of a CloseShiftFragment after the fragment exists.
 * It keeps one provider for the presenter and one for the account-info preferences helper. Each
 * injectMembers call asks both providers for a value and hands it to the matching static inject
 * method, which assigns the fragment field directly.
 */
package ru.zenlalio.shift.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;

public final class CloseShiftFragment_MembersInjector implements MembersInjector<CloseShiftFragment> {
  private final Provider<CloseShiftPresenter> closeShiftPresenterProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  public CloseShiftFragment_MembersInjector(
      Provider<CloseShiftPresenter> closeShiftPresenterProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    this.closeShiftPresenterProvider = closeShiftPresenterProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
  }

  public static MembersInjector<CloseShiftFragment> create(
      Provider<CloseShiftPresenter> closeShiftPresenterProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    return new CloseShiftFragment_MembersInjector(
        closeShiftPresenterProvider, accountInfoPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(CloseShiftFragment instance) {
    // The presenter is set before the preferences helper. get() runs again on every injection, so
    // whether the same object is reused depends on the provider.
    injectCloseShiftPresenter(instance, closeShiftPresenterProvider.get());
    injectAccountInfoPreferencesHelper(instance, accountInfoPreferencesHelperProvider.get());
  }

  /**
   * This is static so other injectors can set the field without a provider. The direct assignment
   * needs the field to be non-private and visible from this package.
   */
  public static void injectCloseShiftPresenter(
      CloseShiftFragment instance, CloseShiftPresenter closeShiftPresenter) {
    instance.closeShiftPresenter = closeShiftPresenter;
  }

  public static void injectAccountInfoPreferencesHelper(
      CloseShiftFragment instance,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper) {
    instance.accountInfoPreferencesHelper = accountInfoPreferencesHelper;
  }
}
