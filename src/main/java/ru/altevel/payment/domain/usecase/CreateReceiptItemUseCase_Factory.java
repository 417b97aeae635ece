/*
 * Builds a CreateReceiptItemUseCase from eight dependencies as a Dagger Factory. Creating the
 * factory only stores one Provider per dependency. Each get() resolves all eight and passes them
 * to newInstance(), which calls the use case constructor. Because nothing is cached here, every
 * get() produces a separate use case. Whether the dependencies themselves are shared is up to the
 * providers supplied.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.repository.SupplierRepository;
import ru.altevel.payment.domain.utils.AgentInfoFactory;
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper;

public final class CreateReceiptItemUseCase_Factory implements Factory<CreateReceiptItemUseCase> {
  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<MenuModifiersQueriesDbSource> modifiersQueriesDbSourceProvider;

  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  private final Provider<Base64Encoder> base64EncoderProvider;

  /**
   * This field supplies an IBuildInfoProvider instance, which is itself a provider-style type; the
   * value returned by get() is passed on unchanged.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider;

  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<AgentInfoFactory> agentInfoFactoryProvider;

  /**
   * Keeps the eight providers as given, without checking them or calling them. A null provider
   * only surfaces as a NullPointerException once get() runs.
   */
  public CreateReceiptItemUseCase_Factory(Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider, Provider<MenuModifiersQueriesDbSource> modifiersQueriesDbSourceProvider, Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider, Provider<Base64Encoder> base64EncoderProvider, Provider<IBuildInfoProvider> buildInfoProvider, Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider, Provider<SupplierRepository> supplierRepositoryProvider, Provider<AgentInfoFactory> agentInfoFactoryProvider) {
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.modifiersQueriesDbSourceProvider = modifiersQueriesDbSourceProvider;
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
    this.base64EncoderProvider = base64EncoderProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.paymentObjectTypeHelperProvider = paymentObjectTypeHelperProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.agentInfoFactoryProvider = agentInfoFactoryProvider;
  }

  @Override
  public CreateReceiptItemUseCase get() {
    // Calls each provider once per invocation, left to right in parameter order, so an exception
    // from one of them stops the later ones and no use case is created. All eight parameter types
    // differ, so swapping two arguments fails to compile.
    return newInstance(printerPreferencesHelperProvider.get(), modifiersQueriesDbSourceProvider.get(), menuAndProductsQueriesDbSourceProvider.get(), base64EncoderProvider.get(), buildInfoProvider.get(), paymentObjectTypeHelperProvider.get(), supplierRepositoryProvider.get(), agentInfoFactoryProvider.get());
  }

  /**
   * Static wrapper around the constructor that keeps the same parameter order.
   */
  public static CreateReceiptItemUseCase_Factory create(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<MenuModifiersQueriesDbSource> modifiersQueriesDbSourceProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<Base64Encoder> base64EncoderProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<AgentInfoFactory> agentInfoFactoryProvider) {
    return new CreateReceiptItemUseCase_Factory(printerPreferencesHelperProvider, modifiersQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, base64EncoderProvider, buildInfoProvider, paymentObjectTypeHelperProvider, supplierRepositoryProvider, agentInfoFactoryProvider);
  }

  /**
   * Builds the use case straight from resolved instances, with no providers involved. get()
   * delegates here, and the argument order must match the CreateReceiptItemUseCase constructor.
   */
  public static CreateReceiptItemUseCase newInstance(
      PrinterPreferencesHelper printerPreferencesHelper,
      MenuModifiersQueriesDbSource modifiersQueriesDbSource,
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource, Base64Encoder base64Encoder,
      IBuildInfoProvider buildInfoProvider,
      PaymentObjectTypeHelper paymentObjectTypeHelper,
      SupplierRepository supplierRepository, AgentInfoFactory agentInfoFactory) {
    return new CreateReceiptItemUseCase(printerPreferencesHelper, modifiersQueriesDbSource, menuAndProductsQueriesDbSource, base64Encoder, buildInfoProvider, paymentObjectTypeHelper, supplierRepository, agentInfoFactory);
  }
}
