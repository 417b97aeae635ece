/*
 * Builds FillOrderFiscalsDetailHelper objects for Dagger from four providers: the current order
 * provider, the payment object type helper, the FurDataMatrixParser and the KirgiziaUseCase.
 * create() stores the providers, and get() resolves all four and passes them to newInstance().
 * newInstance() calls the constructor with the arguments in that same order, so each get() yields
 * a new helper.
 */
package ru.altevel.payment.domain.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class FillOrderFiscalsDetailHelper_Factory implements Factory<FillOrderFiscalsDetailHelper> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * FillOrderDetailsHelper_Factory also requests this helper type. Each factory resolves its own
   * provider, so whether both helpers receive one shared instance depends on the provider's
   * binding.
   */
  private final Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider;

  private final Provider<FurDataMatrixParser> furDataMatrixParserProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  public FillOrderFiscalsDetailHelper_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider,
      Provider<FurDataMatrixParser> furDataMatrixParserProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.paymentObjectTypeHelperProvider = paymentObjectTypeHelperProvider;
    this.furDataMatrixParserProvider = furDataMatrixParserProvider;
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
  }

  @Override
  public FillOrderFiscalsDetailHelper get() {
    // Resolves the providers in declaration order, starting with the current order provider and
    // ending with the KirgiziaUseCase.
    return newInstance(
        currentOrderProvider.get(),
        paymentObjectTypeHelperProvider.get(),
        furDataMatrixParserProvider.get(),
        kirgiziaUseCaseProvider.get());
  }

  public static FillOrderFiscalsDetailHelper_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider,
      Provider<FurDataMatrixParser> furDataMatrixParserProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider) {
    // Nothing is checked for null here, so a null provider only fails when get() calls it.
    return new FillOrderFiscalsDetailHelper_Factory(
        currentOrderProvider,
        paymentObjectTypeHelperProvider,
        furDataMatrixParserProvider,
        kirgiziaUseCaseProvider);
  }

  public static FillOrderFiscalsDetailHelper newInstance(
      CurrentOrderProvider currentOrderProvider,
      PaymentObjectTypeHelper paymentObjectTypeHelper,
      FurDataMatrixParser furDataMatrixParser,
      KirgiziaUseCase kirgiziaUseCase) {
    // Passes the arguments straight to the constructor without checks, so tests or other wiring
    // can build a helper from ready objects.
    return new FillOrderFiscalsDetailHelper(
        currentOrderProvider,
        paymentObjectTypeHelper,
        furDataMatrixParser,
        kirgiziaUseCase);
  }
}
