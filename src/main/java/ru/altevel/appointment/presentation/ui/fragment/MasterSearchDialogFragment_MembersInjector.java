/*
 * Gives a MasterSearchDialogFragment its inherited UI provider and its MasterSearchPresenter. The
 * first is set through BaseFragment_MembersInjector and the second by a direct field write. Values
 * are pulled from the two providers each time injectMembers runs.
 */
package ru.altevel.appointment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class MasterSearchDialogFragment_MembersInjector implements MembersInjector<MasterSearchDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<MasterSearchPresenter> presenterProvider;

  public MasterSearchDialogFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<MasterSearchPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterSearchDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<MasterSearchPresenter> presenterProvider) {
    return new MasterSearchDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MasterSearchDialogFragment instance) {
    // Base-class field before subclass field. A second call replaces both with the providers'
    // current results.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, taking the target explicitly. It needs presenter to be non-private in
   * MasterSearchDialogFragment, since this is a plain assignment.
   */
  public static void injectPresenter(MasterSearchDialogFragment instance,
      MasterSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
