/*
 * Creates UpdDocumentPresenter objects from four dependencies: the interactor, the scanners
 * manager, the permissions provider and an Android Context. The providers are stored at
 * construction and resolved only when get() runs, so each presenter receives whatever its bindings
 * return at that moment. Both get() and newInstance end in the presenter constructor, so both
 * paths build the presenter the same way.
 */
package ru.altevel.upd.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.upd.domain.UpdInteractor;

public final class UpdDocumentPresenter_Factory implements Factory<UpdDocumentPresenter> {
  private final Provider<UpdInteractor> interactorProvider;

  private final Provider<IScannersManager> scannersManagerProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  private final Provider<Context> contextProvider;

  public UpdDocumentPresenter_Factory(Provider<UpdInteractor> interactorProvider,
      Provider<IScannersManager> scannersManagerProvider,
      Provider<PermissionsProvider> permissionsProvider, Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.scannersManagerProvider = scannersManagerProvider;
    this.permissionsProvider = permissionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdDocumentPresenter get() {
    // The four providers are read in constructor-parameter order, and every call builds a new
    // presenter because newInstance always calls new.
    return newInstance(interactorProvider.get(), scannersManagerProvider.get(),
        permissionsProvider.get(), contextProvider.get());
  }

  public static UpdDocumentPresenter_Factory create(
      Provider<UpdInteractor> interactorProvider,
      Provider<IScannersManager> scannersManagerProvider,
      Provider<PermissionsProvider> permissionsProvider, Provider<Context> contextProvider) {
    return new UpdDocumentPresenter_Factory(interactorProvider, scannersManagerProvider, permissionsProvider, contextProvider);
  }

  /**
   * Parameter order must match the UpdDocumentPresenter constructor, since the values are passed
   * through by position.
   */
  public static UpdDocumentPresenter newInstance(UpdInteractor interactor,
      IScannersManager scannersManager, PermissionsProvider permissionsProvider, Context context) {
    return new UpdDocumentPresenter(interactor, scannersManager, permissionsProvider, context);
  }
}
