/*
 * Fills the injectable fields of an OperationsIncomeOutcomeFragment once the fragment instance
 * exists. injectMembers sets the base fragment's UI provider through the base injector first, then
 * the presenter read from its Provider.
 */
package ru.zenlalio.operations.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class OperationsIncomeOutcomeFragment_MembersInjector implements MembersInjector<OperationsIncomeOutcomeFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<OperationsIncomeOutcomePresenter> presenterProvider;

  public OperationsIncomeOutcomeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<OperationsIncomeOutcomePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OperationsIncomeOutcomeFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<OperationsIncomeOutcomePresenter> presenterProvider) {
    return new OperationsIncomeOutcomeFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OperationsIncomeOutcomeFragment instance) {
    // Base-class field is assigned before this fragment's own field, matching the order of the
    // class hierarchy.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // A Provider read happens on every injectMembers call, so injecting the same fragment twice
    // may swap in another presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OperationsIncomeOutcomeFragment instance,
      OperationsIncomeOutcomePresenter presenter) {
    // Writes the field directly; it must not be private for this assignment to compile.
    instance.presenter = presenter;
  }
}
