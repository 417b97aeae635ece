/*
 * Builds ResetRegistrationPresenter objects for Dagger. The two providers are stored at
 * construction. Each get() call resolves both and passes them to newInstance, which calls the
 * presenter constructor.
 */
package ru.altevel.settings.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.settings.contract.ISettingsResetRegistration;

public final class ResetRegistrationPresenter_Factory implements Factory<ResetRegistrationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ISettingsResetRegistration> registrationInteractorProvider;

  public ResetRegistrationPresenter_Factory(Provider<Context> contextProvider,
      Provider<ISettingsResetRegistration> registrationInteractorProvider) {
    this.contextProvider = contextProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  @Override
  public ResetRegistrationPresenter get() {
    // Context is resolved before the interactor because Java evaluates arguments left to right.
    // The factory holds no instance, so each call yields a new presenter.
    return newInstance(contextProvider.get(), registrationInteractorProvider.get());
  }

  public static ResetRegistrationPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ISettingsResetRegistration> registrationInteractorProvider) {
    return new ResetRegistrationPresenter_Factory(contextProvider, registrationInteractorProvider);
  }

  /**
   * Static equivalent of the constructor with the same parameter order. It resolves nothing until
   * get() is called on the result.
   */
  public static ResetRegistrationPresenter newInstance(Context context,
      ISettingsResetRegistration registrationInteractor) {
    return new ResetRegistrationPresenter(context, registrationInteractor);
  }
}
