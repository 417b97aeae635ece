/*
 * Supplies UsbHelper objects to Dagger. get takes an Android Context from the stored provider, and
 * newInstance passes it to the UsbHelper constructor.
 */
package ru.zenlalio.hardware.domain.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbHelper_Factory implements Factory<UsbHelper> {
  private final Provider<Context> contextProvider;

  public UsbHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UsbHelper get() {
    // Each call builds a new UsbHelper around whatever Context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static UsbHelper_Factory create(Provider<Context> contextProvider) {
    return new UsbHelper_Factory(contextProvider);
  }

  public static UsbHelper newInstance(Context context) {
    return new UsbHelper(context);
  }
}
