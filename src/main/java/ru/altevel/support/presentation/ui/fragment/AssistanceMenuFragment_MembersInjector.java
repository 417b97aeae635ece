/*
 * Dagger members injector that fills the fields of an AssistanceMenuFragment after the fragment
 * has been constructed. injectMembers first sets the UI provider through the base fragment's
 * injector and then sets the presenter, taking one value from each provider per call.
 */
package ru.altevel.support.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.support.presentation.presenter.AssistanceMenuPresenter;

public final class AssistanceMenuFragment_MembersInjector implements MembersInjector<AssistanceMenuFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<AssistanceMenuPresenter> presenterProvider;

  public AssistanceMenuFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<AssistanceMenuPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssistanceMenuFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<AssistanceMenuPresenter> presenterProvider) {
    return new AssistanceMenuFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AssistanceMenuFragment instance) {
    // The base fragment's field is filled through its own injector before the subclass's field.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AssistanceMenuFragment instance,
      AssistanceMenuPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and visible from this package.
    instance.presenter = presenter;
  }
}
