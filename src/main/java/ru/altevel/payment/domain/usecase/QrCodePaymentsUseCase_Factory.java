/*
 * Supplies QrCodePaymentsUseCase to Dagger from three providers: a QrPaymentsRepository, a
 * FiscalPrinterManager and a DeviceInfoPreferencesHelper. create wraps the providers once; each
 * get resolves all three in order and passes them to newInstance, which constructs a new use case
 * every time.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.payment.data.repository.QrPaymentsRepository;

public final class QrCodePaymentsUseCase_Factory implements Factory<QrCodePaymentsUseCase> {
  private final Provider<QrPaymentsRepository> qrPaymentsRepositoryProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  /**
   * Only stores the three providers; no provider is called until get runs.
   */
  public QrCodePaymentsUseCase_Factory(
      Provider<QrPaymentsRepository> qrPaymentsRepositoryProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider) {
    this.qrPaymentsRepositoryProvider = qrPaymentsRepositoryProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
  }

  @Override
  public QrCodePaymentsUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is asked first and a
    // failure there stops the other two from being called.
    return newInstance(
        qrPaymentsRepositoryProvider.get(),
        fiscalPrinterManagerProvider.get(),
        deviceInfoPreferencesHelperProvider.get());
  }

  public static QrCodePaymentsUseCase_Factory create(
      Provider<QrPaymentsRepository> qrPaymentsRepositoryProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider) {
    return new QrCodePaymentsUseCase_Factory(qrPaymentsRepositoryProvider,
        fiscalPrinterManagerProvider, deviceInfoPreferencesHelperProvider);
  }

  /**
   * Builds the use case directly from ready objects, skipping the providers.
   */
  public static QrCodePaymentsUseCase newInstance(QrPaymentsRepository qrPaymentsRepository,
      FiscalPrinterManager fiscalPrinterManager,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper) {
    return new QrCodePaymentsUseCase(qrPaymentsRepository, fiscalPrinterManager, deviceInfoPreferencesHelper);
  }
}
