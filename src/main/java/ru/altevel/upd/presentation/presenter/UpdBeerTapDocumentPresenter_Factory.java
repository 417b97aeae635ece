/*
 * Builds UpdBeerTapDocumentPresenter objects for Dagger. The UpdInteractor provider is stored once
 * through create or the constructor, and each get() takes an interactor from it and passes it
 * through newInstance to the presenter constructor.
 */
package ru.altevel.upd.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.upd.domain.UpdInteractor;

public final class UpdBeerTapDocumentPresenter_Factory implements Factory<UpdBeerTapDocumentPresenter> {
  private final Provider<UpdInteractor> interactorProvider;

  public UpdBeerTapDocumentPresenter_Factory(Provider<UpdInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UpdBeerTapDocumentPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static UpdBeerTapDocumentPresenter_Factory create(
      Provider<UpdInteractor> interactorProvider) {
    return new UpdBeerTapDocumentPresenter_Factory(interactorProvider);
  }

  /**
   * Static, so code that already holds an interactor can build a presenter without any provider.
   */
  public static UpdBeerTapDocumentPresenter newInstance(UpdInteractor interactor) {
    return new UpdBeerTapDocumentPresenter(interactor);
  }
}
