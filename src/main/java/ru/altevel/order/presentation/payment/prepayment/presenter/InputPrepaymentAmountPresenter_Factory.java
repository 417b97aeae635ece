/*
 * Builds InputPrepaymentAmountPresenter objects from three providers: a prepayment flag, a
 * ChangePrepaymentAmountInteractor and an ICalculatorInputValidator, all passed to its
 * constructor. get resolves all three on each call and returns a new presenter every time. create
 * wraps the providers into a factory, and newInstance lets a caller that already holds the three
 * values skip the providers.
 */
package ru.altevel.order.presentation.payment.prepayment.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.presentation.utils.ICalculatorInputValidator;
import ru.altevel.order.domain.usecase.ChangePrepaymentAmountInteractor;

public final class InputPrepaymentAmountPresenter_Factory implements Factory<InputPrepaymentAmountPresenter> {
  /**
   * Supplies a boxed Boolean that is unboxed when passed to newInstance, so a provider returning
   * null makes get throw a NullPointerException.
   */
  private final Provider<Boolean> isPrepaymentProvider;

  private final Provider<ChangePrepaymentAmountInteractor> prepaymentInteractorProvider;

  private final Provider<ICalculatorInputValidator> validatorProvider;

  public InputPrepaymentAmountPresenter_Factory(Provider<Boolean> isPrepaymentProvider,
      Provider<ChangePrepaymentAmountInteractor> prepaymentInteractorProvider,
      Provider<ICalculatorInputValidator> validatorProvider) {
    this.isPrepaymentProvider = isPrepaymentProvider;
    this.prepaymentInteractorProvider = prepaymentInteractorProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public InputPrepaymentAmountPresenter get() {
    // Providers are read in constructor-argument order: flag, then interactor, then validator.
    return newInstance(isPrepaymentProvider.get(), prepaymentInteractorProvider.get(), validatorProvider.get());
  }

  public static InputPrepaymentAmountPresenter_Factory create(
      Provider<Boolean> isPrepaymentProvider,
      Provider<ChangePrepaymentAmountInteractor> prepaymentInteractorProvider,
      Provider<ICalculatorInputValidator> validatorProvider) {
    return new InputPrepaymentAmountPresenter_Factory(isPrepaymentProvider, prepaymentInteractorProvider, validatorProvider);
  }

  /**
   * Takes a primitive boolean, so a null flag cannot reach the constructor this way.
   */
  public static InputPrepaymentAmountPresenter newInstance(boolean isPrepayment,
      ChangePrepaymentAmountInteractor prepaymentInteractor, ICalculatorInputValidator validator) {
    return new InputPrepaymentAmountPresenter(isPrepayment, prepaymentInteractor, validator);
  }
}
