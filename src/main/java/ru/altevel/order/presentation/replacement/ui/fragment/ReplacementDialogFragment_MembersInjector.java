/*
 * Sets the replacementPresenter field of a ReplacementDialogFragment from a stored provider.
 * Unlike the other dialog injectors here, it does not call BaseFragment_MembersInjector, so no UI
 * provider is filled in. injectMembers has a single step: it takes a presenter from the provider
 * and passes it to the static injectReplacementPresenter, which assigns the field.
 */
package ru.altevel.order.presentation.replacement.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter;

public final class ReplacementDialogFragment_MembersInjector implements MembersInjector<ReplacementDialogFragment> {
  private final Provider<ReplacementPresenter> replacementPresenterProvider;

  public ReplacementDialogFragment_MembersInjector(
      Provider<ReplacementPresenter> replacementPresenterProvider) {
    this.replacementPresenterProvider = replacementPresenterProvider;
  }

  public static MembersInjector<ReplacementDialogFragment> create(
      Provider<ReplacementPresenter> replacementPresenterProvider) {
    return new ReplacementDialogFragment_MembersInjector(replacementPresenterProvider);
  }

  @Override
  public void injectMembers(ReplacementDialogFragment instance) {
    injectReplacementPresenter(instance, replacementPresenterProvider.get());
  }

  public static void injectReplacementPresenter(ReplacementDialogFragment instance,
      ReplacementPresenter replacementPresenter) {
    // Writes the field directly, so it must be visible from this package.
    instance.replacementPresenter = replacementPresenter;
  }
}
