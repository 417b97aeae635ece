/*
 * Writes the single presenter field of an OperationDoneFragment from one Provider each time
 * injectMembers runs.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.payment.presentation.presenter.OperationDonePresenter;

public final class OperationDoneFragment_MembersInjector implements MembersInjector<OperationDoneFragment> {
  private final Provider<OperationDonePresenter> presenterProvider;

  public OperationDoneFragment_MembersInjector(
      Provider<OperationDonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor. The provider is kept and is not asked for a value until
   * injectMembers.
   */
  public static MembersInjector<OperationDoneFragment> create(
      Provider<OperationDonePresenter> presenterProvider) {
    return new OperationDoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OperationDoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct assignment that can be used when a presenter already exists. A null instance throws
   * NullPointerException.
   */
  public static void injectPresenter(OperationDoneFragment instance,
      OperationDonePresenter presenter) {
    instance.presenter = presenter;
  }
}
