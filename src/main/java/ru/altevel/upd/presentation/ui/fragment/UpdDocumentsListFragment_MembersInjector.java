/*
 * Supplies an UpdDocumentsListFragment with its presenter. Unlike the sibling injectors, it
 * injects no UI provider, so anything the base class would get from BaseFragment_MembersInjector
 * is not filled here.
 */
package ru.altevel.upd.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.upd.presentation.presenter.UpdDocumentsListPresenter;

public final class UpdDocumentsListFragment_MembersInjector implements MembersInjector<UpdDocumentsListFragment> {
  private final Provider<UpdDocumentsListPresenter> presenterProvider;

  public UpdDocumentsListFragment_MembersInjector(
      Provider<UpdDocumentsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdDocumentsListFragment> create(
      Provider<UpdDocumentsListPresenter> presenterProvider) {
    return new UpdDocumentsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdDocumentsListFragment instance) {
    // A new get() runs for every fragment injected; sharing between fragments depends only on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdDocumentsListFragment instance,
      UpdDocumentsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
