/*
 * Dagger factory that builds a TerminalManager from five dependencies: terminal preferences, a USB
 * helper, a device-list subject provider, a terminal provider and build info. The factory stores
 * one provider per dependency. get() resolves all five and passes them to newInstance, which calls
 * the constructor, so every get() yields a new manager.
 */
package ru.zenlalio.terminal.domain.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.hardware.IDeviceListSubjectProvider;
import ru.zenlalio.hardware.domain.helpers.UsbHelper;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.zenlalio.terminal.domain.provider.TerminalProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class TerminalManager_Factory implements Factory<TerminalManager> {
  private final Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

  private final Provider<UsbHelper> usbHelperProvider;

  private final Provider<IDeviceListSubjectProvider>
      deviceListSubjectProvider;

  private final Provider<TerminalProvider> terminalProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public TerminalManager_Factory(
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<UsbHelper> usbHelperProvider,
      Provider<IDeviceListSubjectProvider>
          deviceListSubjectProvider,
      Provider<TerminalProvider> terminalProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.terminalPreferencesHelperProvider = terminalPreferencesHelperProvider;
    this.usbHelperProvider = usbHelperProvider;
    this.deviceListSubjectProvider = deviceListSubjectProvider;
    this.terminalProvider = terminalProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public TerminalManager get() {
    // The providers are asked in field order, so any side effects of resolving them run with the
    // preferences first and the build info last.
    return newInstance(
        terminalPreferencesHelperProvider.get(),
        usbHelperProvider.get(),
        deviceListSubjectProvider.get(),
        terminalProvider.get(),
        buildInfoProvider.get());
  }

  /**
   * This only wraps the providers; nothing is resolved until get() is called.
   */
  public static TerminalManager_Factory create(
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<UsbHelper> usbHelperProvider,
      Provider<IDeviceListSubjectProvider>
          deviceListSubjectProvider,
      Provider<TerminalProvider> terminalProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new TerminalManager_Factory(
        terminalPreferencesHelperProvider,
        usbHelperProvider,
        deviceListSubjectProvider,
        terminalProvider,
        buildInfoProvider);
  }

  /** Proxies {@link TerminalManager#TerminalManager}. */
  public static TerminalManager newInstance(
      TerminalPreferencesHelper terminalPreferencesHelper,
      UsbHelper usbHelper,
      IDeviceListSubjectProvider deviceListSubjectProvider,
      TerminalProvider commonTerminalProvider,
      IBuildInfoProvider buildInfoProvider) {
    // Arguments are forwarded in the order received. The parameter named commonTerminalProvider
    // carries the TerminalProvider resolved from the terminalProvider field.
    return new TerminalManager(
        terminalPreferencesHelper,
        usbHelper,
        deviceListSubjectProvider,
        commonTerminalProvider,
        buildInfoProvider);
  }
}
