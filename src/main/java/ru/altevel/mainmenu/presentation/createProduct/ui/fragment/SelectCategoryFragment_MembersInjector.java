/*
 * Writes a SelectCategoryFragment's dependencies once the fragment exists, following Dagger's
 * MembersInjector contract. Construction only stores the two Providers. injectMembers then
 * requests each one, sets the base-class UI provider through the shared base helper, and then sets
 * the presenter.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter;

public final class SelectCategoryFragment_MembersInjector implements MembersInjector<SelectCategoryFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<SelectCategoryPresenter> presenterProvider;

  public SelectCategoryFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<SelectCategoryPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCategoryFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<SelectCategoryPresenter> presenterProvider) {
    return new SelectCategoryFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectCategoryFragment instance) {
    // Every call asks the Providers again, so injecting the same fragment twice overwrites both
    // fields with whatever the Providers return at that time.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectCategoryFragment instance,
      SelectCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
