/*
 * Sets the presenter field of a ResetRegistrationFragment. injectMembers asks the stored provider
 * for a presenter on each call and passes it to the static injectPresenter. Code that already has
 * a presenter can call injectPresenter directly.
 */
package ru.altevel.settings.presentation.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;

@SuppressWarnings("unchecked")
public final class ResetRegistrationFragment_MembersInjector implements MembersInjector<ResetRegistrationFragment> {
  private final Provider<ResetRegistrationPresenter> presenterProvider;

  public ResetRegistrationFragment_MembersInjector(
      Provider<ResetRegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Storing the provider does not call get, so no presenter is built until injectMembers runs.
   */
  public static MembersInjector<ResetRegistrationFragment> create(
      Provider<ResetRegistrationPresenter> presenterProvider) {
    return new ResetRegistrationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetRegistrationFragment instance) {
    // The provider is asked on every injection, so whether two fragments share one presenter
    // depends on how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetRegistrationFragment instance,
      ResetRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
