/*
 * Produces InstallmentPaymentInputAmountPresenter objects for Dagger from an
 * InstallmentPaymentInteractor and an ICalculatorInputValidator. It has the same shape as the
 * credit factory: providers are stored at construction, resolved in get(), and handed to
 * newInstance, which alone calls the constructor.
 */
package ru.altevel.order.presentation.payment.installment.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.presentation.utils.ICalculatorInputValidator;
import ru.altevel.order.domain.usecase.InstallmentPaymentInteractor;

public final class InstallmentPaymentInputAmountPresenter_Factory implements Factory<InstallmentPaymentInputAmountPresenter> {
  /**
   * This provider is resolved only in get(), so building this factory does not create an
   * interactor.
   */
  private final Provider<InstallmentPaymentInteractor> installmentPaymentInteractorProvider;

  private final Provider<ICalculatorInputValidator> validatorProvider;

  public InstallmentPaymentInputAmountPresenter_Factory(
      Provider<InstallmentPaymentInteractor> installmentPaymentInteractorProvider,
      Provider<ICalculatorInputValidator> validatorProvider) {
    this.installmentPaymentInteractorProvider = installmentPaymentInteractorProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public InstallmentPaymentInputAmountPresenter get() {
    // Every call builds a new presenter; any sharing of its dependencies comes from how the two
    // providers are bound.
    return newInstance(installmentPaymentInteractorProvider.get(), validatorProvider.get());
  }

  public static InstallmentPaymentInputAmountPresenter_Factory create(
      Provider<InstallmentPaymentInteractor> installmentPaymentInteractorProvider,
      Provider<ICalculatorInputValidator> validatorProvider) {
    return new InstallmentPaymentInputAmountPresenter_Factory(installmentPaymentInteractorProvider, validatorProvider);
  }

  public static InstallmentPaymentInputAmountPresenter newInstance(
      InstallmentPaymentInteractor installmentPaymentInteractor, ICalculatorInputValidator validator) {
    // Changing the presenter constructor requires matching changes here and in get().
    return new InstallmentPaymentInputAmountPresenter(installmentPaymentInteractor, validator);
  }
}
