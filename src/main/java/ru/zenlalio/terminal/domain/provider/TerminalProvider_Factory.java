/*
 * Dagger factory that builds a TerminalProvider from an Android Context and a UsbHelper. get()
 * resolves the context first and the USB helper second, then passes both to newInstance, which
 * calls the constructor. Each call therefore returns a new instance, while create only wraps the
 * two providers.
 */
package ru.zenlalio.terminal.domain.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.helpers.UsbHelper;

public final class TerminalProvider_Factory implements Factory<TerminalProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<UsbHelper> usbHelperProvider;

  public TerminalProvider_Factory(
      Provider<Context> contextProvider, Provider<UsbHelper> usbHelperProvider) {
    this.contextProvider = contextProvider;
    this.usbHelperProvider = usbHelperProvider;
  }

  @Override
  public TerminalProvider get() {
    return newInstance(contextProvider.get(), usbHelperProvider.get());
  }

  public static TerminalProvider_Factory create(
      Provider<Context> contextProvider, Provider<UsbHelper> usbHelperProvider) {
    return new TerminalProvider_Factory(contextProvider, usbHelperProvider);
  }

  /** Proxies {@link TerminalProvider#TerminalProvider}. */
  public static TerminalProvider newInstance(Context context, UsbHelper usbHelper) {
    return new TerminalProvider(context, usbHelper);
  }
}
