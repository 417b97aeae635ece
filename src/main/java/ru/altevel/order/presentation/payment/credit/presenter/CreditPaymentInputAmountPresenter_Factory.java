/*
 * Creates CreditPaymentInputAmountPresenter objects from a CreditPaymentInteractor and an
 * ICalculatorInputValidator, both pulled from Dagger providers. The static create wraps the
 * providers into a factory, get() resolves them on each call, and newInstance makes the actual
 * constructor call.
 */
package ru.altevel.order.presentation.payment.credit.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.presentation.utils.ICalculatorInputValidator;
import ru.altevel.order.domain.usecase.CreditPaymentInteractor;

public final class CreditPaymentInputAmountPresenter_Factory implements Factory<CreditPaymentInputAmountPresenter> {
  private final Provider<CreditPaymentInteractor> creditPaymentInteractorProvider;

  private final Provider<ICalculatorInputValidator> validatorProvider;

  public CreditPaymentInputAmountPresenter_Factory(
      Provider<CreditPaymentInteractor> creditPaymentInteractorProvider,
      Provider<ICalculatorInputValidator> validatorProvider) {
    this.creditPaymentInteractorProvider = creditPaymentInteractorProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public CreditPaymentInputAmountPresenter get() {
    // No caching happens here, so two get() calls yield two presenters. The interactor and
    // validator may or may not be shared, depending on their own bindings.
    return newInstance(creditPaymentInteractorProvider.get(), validatorProvider.get());
  }

  public static CreditPaymentInputAmountPresenter_Factory create(
      Provider<CreditPaymentInteractor> creditPaymentInteractorProvider,
      Provider<ICalculatorInputValidator> validatorProvider) {
    return new CreditPaymentInputAmountPresenter_Factory(creditPaymentInteractorProvider,
        validatorProvider);
  }

  /**
   * The argument order mirrors the presenter constructor: interactor first, validator second.
   */
  public static CreditPaymentInputAmountPresenter newInstance(
      CreditPaymentInteractor creditPaymentInteractor, ICalculatorInputValidator validator) {
    return new CreditPaymentInputAmountPresenter(creditPaymentInteractor, validator);
  }
}
