/*
 * Produces HashProvider objects from a FiscalPrinterManager and a Base64Encoder, each supplied
 * through its own Provider. Both providers are read only inside get, the manager first and the
 * encoder second. The pair is then passed to newInstance, which builds a fresh HashProvider on
 * each call.
 */
package ru.altevel.kirgizia.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;

public final class HashProvider_Factory implements Factory<HashProvider> {
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<Base64Encoder> base64EncoderProvider;

  public HashProvider_Factory(Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<Base64Encoder> base64EncoderProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.base64EncoderProvider = base64EncoderProvider;
  }

  @Override
  public HashProvider get() {
    return newInstance(fiscalPrinterManagerProvider.get(), base64EncoderProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static HashProvider_Factory create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<Base64Encoder> base64EncoderProvider) {
    return new HashProvider_Factory(fiscalPrinterManagerProvider, base64EncoderProvider);
  }

  /**
   * Parameter order mirrors the HashProvider constructor: manager, then encoder.
   */
  public static HashProvider newInstance(FiscalPrinterManager fiscalPrinterManager,
      Base64Encoder base64Encoder) {
    return new HashProvider(fiscalPrinterManager, base64Encoder);
  }
}
