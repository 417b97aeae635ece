/*
 * Fills the injectable fields of an OperationsCorrectionFragment after the fragment exists.
 * injectMembers first sets the UI provider field declared by the base fragment through the base
 * injector, then assigns the presenter.
 */
package ru.zenlalio.operations.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class OperationsCorrectionFragment_MembersInjector implements MembersInjector<OperationsCorrectionFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<OperationsCorrectionPresenter> presenterProvider;

  public OperationsCorrectionFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<OperationsCorrectionPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OperationsCorrectionFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<OperationsCorrectionPresenter> presenterProvider) {
    return new OperationsCorrectionFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OperationsCorrectionFragment instance) {
    // The inherited field is set through the base class's injector, so the base fragment's
    // injection rules stay in one place.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Presenter comes last; each injectMembers call reads presenterProvider again rather than
    // reusing an earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OperationsCorrectionFragment instance,
      OperationsCorrectionPresenter presenter) {
    // Direct field write, so the fragment's presenter field must stay visible from this package.
    instance.presenter = presenter;
  }
}
