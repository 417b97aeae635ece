/*
 * Wires a CategorySelectDialogFragment with its UI provider and its CategorySearchPresenter. The
 * UI provider lands in a base-class field via BaseFragment_MembersInjector, and the presenter is
 * assigned directly. Nothing is fetched from the providers until injectMembers is called. Each
 * call reads both again.
 */
package ru.altevel.appointment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class CategorySelectDialogFragment_MembersInjector implements MembersInjector<CategorySelectDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<CategorySearchPresenter> presenterProvider;

  public CategorySelectDialogFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<CategorySearchPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategorySelectDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<CategorySearchPresenter> presenterProvider) {
    return new CategorySelectDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategorySelectDialogFragment instance) {
    // The inherited field is filled before the fragment's own. Repeated calls reassign both from
    // the providers' current results.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This assigns the field directly, so presenter has to stay visible to this package in
   * CategorySelectDialogFragment.
   */
  public static void injectPresenter(CategorySelectDialogFragment instance,
      CategorySearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
