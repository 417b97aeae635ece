/*
 * Fills the injectable fields of an existing UpdActivity instead of creating one. injectMembers
 * first sets the UI provider through CoreActivity's injector, then sets the presenter, then the
 * scanners manager. Each value is read fresh from its provider at injection time.
 */
package ru.altevel.upd.presentation.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.upd.presentation.presenter.UpdPresenter;

public final class UpdActivity_MembersInjector implements MembersInjector<UpdActivity> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<UpdPresenter> presenterProvider;

  private final Provider<IScannersManager> scannersManagerProvider;

  public UpdActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<UpdPresenter> presenterProvider,
      Provider<IScannersManager> scannersManagerProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.scannersManagerProvider = scannersManagerProvider;
  }

  public static MembersInjector<UpdActivity> create(Provider<IBaseUIProvider> uiProvider,
      Provider<UpdPresenter> presenterProvider, Provider<IScannersManager> scannersManagerProvider) {
    return new UpdActivity_MembersInjector(uiProvider, presenterProvider, scannersManagerProvider);
  }

  @Override
  public void injectMembers(UpdActivity instance) {
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectScannersManager(instance, scannersManagerProvider.get());
  }

  public static void injectPresenter(UpdActivity instance, UpdPresenter presenter) {
    // This is a direct field write, so presenter must stay visible to this package, and a null
    // instance throws NullPointerException here.
    instance.presenter = presenter;
  }

  public static void injectScannersManager(UpdActivity instance,
      IScannersManager scannersManager) {
    // Static like injectPresenter, so this one field can be set without building the injector.
    instance.scannersManager = scannersManager;
  }
}
