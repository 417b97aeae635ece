/*
 * Sets the UI provider and a LoyaltyCardsDialogPresenter on a LoyaltyCardsDialogFragment,
 * implementing Dagger's MembersInjector. The two providers are kept from construction, and
 * injectMembers asks each for a value and assigns it. The UI provider goes through the
 * BaseFragment injector and the presenter through injectPresenter, which other code can also call
 * with a ready presenter.
 */
package ru.altevel.clients.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.clients.presentation.presenter.LoyaltyCardsDialogPresenter;

public final class LoyaltyCardsDialogFragment_MembersInjector implements MembersInjector<LoyaltyCardsDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<LoyaltyCardsDialogPresenter> presenterProvider;

  public LoyaltyCardsDialogFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<LoyaltyCardsDialogPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyCardsDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<LoyaltyCardsDialogPresenter> presenterProvider) {
    return new LoyaltyCardsDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyCardsDialogFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // If presenterProvider.get() throws, the UI provider set on the line above stays assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoyaltyCardsDialogFragment instance,
      LoyaltyCardsDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
