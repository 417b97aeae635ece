/*
 * Sets the injectable fields of a ClientsActivity, implementing Dagger's MembersInjector. The
 * instance stores two providers, and injectMembers asks each for a value and passes it to a static
 * setter: the UI provider goes through the CoreActivity injector, and the scanners manager goes
 * through this class's own setter. Those static setters can also be called directly with
 * ready-made values.
 */
package ru.altevel.clients.presentation.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class ClientsActivity_MembersInjector implements MembersInjector<ClientsActivity> {
  /**
   * Providers are stored rather than resolved, so values are fetched only when injectMembers runs.
   */
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IScannersManager> scannersManagerProvider;

  public ClientsActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IScannersManager> scannersManagerProvider) {
    this.uiProvider = uiProvider;
    this.scannersManagerProvider = scannersManagerProvider;
  }

  public static MembersInjector<ClientsActivity> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IScannersManager> scannersManagerProvider) {
    return new ClientsActivity_MembersInjector(uiProvider, scannersManagerProvider);
  }

  @Override
  public void injectMembers(ClientsActivity instance) {
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectScannersManager(instance, scannersManagerProvider.get());
  }

  public static void injectScannersManager(ClientsActivity instance,
      IScannersManager scannersManager) {
    instance.scannersManager = scannersManager;
  }
}
