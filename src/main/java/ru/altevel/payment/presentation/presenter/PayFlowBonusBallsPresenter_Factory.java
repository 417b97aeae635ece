/*
 * Supplies PayFlowBonusBallsPresenter objects for Dagger from a single BonusBallsUseCase provider.
 * get() resolves the provider on every call and newInstance() passes the result to the
 * constructor, so each presenter is new while the use case may be shared.
 */
package ru.altevel.payment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.payment.domain.usecase.BonusBallsUseCase;

public final class PayFlowBonusBallsPresenter_Factory implements Factory<PayFlowBonusBallsPresenter> {
  private final Provider<BonusBallsUseCase> useCaseProvider;

  public PayFlowBonusBallsPresenter_Factory(Provider<BonusBallsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PayFlowBonusBallsPresenter get() {
    return newInstance(useCaseProvider.get());
  }

  public static PayFlowBonusBallsPresenter_Factory create(
      Provider<BonusBallsUseCase> useCaseProvider) {
    return new PayFlowBonusBallsPresenter_Factory(useCaseProvider);
  }

  public static PayFlowBonusBallsPresenter newInstance(BonusBallsUseCase useCase) {
    return new PayFlowBonusBallsPresenter(useCase);
  }
}
