/*
 * Fills a SelectExpertiseFragment's fields under Dagger's MembersInjector contract. Two Providers
 * are stored at construction and read only when injectMembers runs. The base-class UI provider
 * goes in first through the base helper, then the fragment's own presenter.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter;

public final class SelectExpertiseFragment_MembersInjector implements MembersInjector<SelectExpertiseFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<SelectExpertisePresenter> presenterProvider;

  public SelectExpertiseFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<SelectExpertisePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectExpertiseFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<SelectExpertisePresenter> presenterProvider) {
    return new SelectExpertiseFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectExpertiseFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this sets the presenter without building an injector, for example with an
   * instance the caller made itself. It is a bare assignment, so a null argument is stored as is.
   */
  public static void injectPresenter(SelectExpertiseFragment instance,
      SelectExpertisePresenter presenter) {
    instance.presenter = presenter;
  }
}
