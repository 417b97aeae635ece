/*
 * Dagger factory that builds an AssistanceMenuPresenter from preferences, a SupportManager and a
 * tariff state helper. create wraps the three providers, and get() reads one value from each and
 * passes them to newInstance. newInstance calls the constructor, so every get() yields a separate
 * presenter.
 */
package ru.altevel.support.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.helpers.ITariffStateHelper;
import ru.altevel.support.data.prefs.SupportPreferencesHelper;
import ru.altevel.support.domain.SupportManager;

public final class AssistanceMenuPresenter_Factory implements Factory<AssistanceMenuPresenter> {
  private final Provider<SupportPreferencesHelper> supportPrefsProvider;

  private final Provider<SupportManager> supportInteractorProvider;

  private final Provider<ITariffStateHelper> tariffHelperProvider;

  public AssistanceMenuPresenter_Factory(Provider<SupportPreferencesHelper> supportPrefsProvider,
      Provider<SupportManager> supportInteractorProvider,
      Provider<ITariffStateHelper> tariffHelperProvider) {
    this.supportPrefsProvider = supportPrefsProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.tariffHelperProvider = tariffHelperProvider;
  }

  @Override
  public AssistanceMenuPresenter get() {
    // Arguments are drawn in the presenter constructor's order: preferences, then SupportManager,
    // then tariff helper.
    return newInstance(supportPrefsProvider.get(), supportInteractorProvider.get(), tariffHelperProvider.get());
  }

  public static AssistanceMenuPresenter_Factory create(
      Provider<SupportPreferencesHelper> supportPrefsProvider,
      Provider<SupportManager> supportInteractorProvider,
      Provider<ITariffStateHelper> tariffHelperProvider) {
    // Argument order must match the constructor's, since two misplaced providers of the same type
    // would not be caught.
    return new AssistanceMenuPresenter_Factory(supportPrefsProvider, supportInteractorProvider, tariffHelperProvider);
  }

  /**
   * Builds the presenter directly from ready instances, without providers.
   */
  public static AssistanceMenuPresenter newInstance(SupportPreferencesHelper supportPrefs,
      SupportManager supportInteractor, ITariffStateHelper tariffStateHelper) {
    return new AssistanceMenuPresenter(supportPrefs, supportInteractor, tariffStateHelper);
  }
}
