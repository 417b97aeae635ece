/*
 * Fills the two injected fields of a DivideDialogFragment. injectMembers takes a
 * DivideDialogPresenter and a Picasso image loader from their providers and assigns them in that
 * order through the static inject methods. Other code can also call those methods to set one field
 * alone.
 */
package ru.altevel.order.presentation.divide.ui.fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter;

public final class DivideDialogFragment_MembersInjector implements MembersInjector<DivideDialogFragment> {
  private final Provider<DivideDialogPresenter> divideDialogPresenterProvider;

  private final Provider<Picasso> picassoProvider;

  public DivideDialogFragment_MembersInjector(
      Provider<DivideDialogPresenter> divideDialogPresenterProvider,
      Provider<Picasso> picassoProvider) {
    this.divideDialogPresenterProvider = divideDialogPresenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<DivideDialogFragment> create(
      Provider<DivideDialogPresenter> divideDialogPresenterProvider,
      Provider<Picasso> picassoProvider) {
    return new DivideDialogFragment_MembersInjector(divideDialogPresenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(DivideDialogFragment instance) {
    injectDivideDialogPresenter(instance, divideDialogPresenterProvider.get());
    // Each injectMembers call fetches fresh values from both providers and overwrites the fields,
    // so injecting the same fragment twice replaces both the presenter and the Picasso instance.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectDivideDialogPresenter(DivideDialogFragment instance,
      DivideDialogPresenter divideDialogPresenter) {
    instance.divideDialogPresenter = divideDialogPresenter;
  }

  public static void injectPicasso(DivideDialogFragment instance, Picasso picasso) {
    // Like the presenter field, picasso must be non-private and visible from this package for this
    // assignment to compile.
    instance.picasso = picasso;
  }
}
