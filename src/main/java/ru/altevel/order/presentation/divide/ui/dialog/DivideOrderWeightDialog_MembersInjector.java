/*
 * Sets the presenter field of a DivideOrderWeightDialog after construction: injectMembers gets a
 * DivideOrderWeightPresenter from the provider and assigns it through the static injectPresenter.
 */
package ru.altevel.order.presentation.divide.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.order.presentation.divide.presenter.DivideOrderWeightPresenter;

public final class DivideOrderWeightDialog_MembersInjector implements MembersInjector<DivideOrderWeightDialog> {
  private final Provider<DivideOrderWeightPresenter> presenterProvider;

  public DivideOrderWeightDialog_MembersInjector(
      Provider<DivideOrderWeightPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DivideOrderWeightDialog> create(
      Provider<DivideOrderWeightPresenter> presenterProvider) {
    return new DivideOrderWeightDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DivideOrderWeightDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DivideOrderWeightDialog instance,
      DivideOrderWeightPresenter presenter) {
    // This is a plain field assignment, so the presenter field must be reachable from this
    // package. Injecting the same dialog again replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
