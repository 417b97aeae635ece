/*
 * Supplies UpdDocumentsListPresenter objects. The single UpdInteractor provider is kept from
 * construction and read on every get(), which hands the interactor to newInstance and so to the
 * presenter constructor.
 */
package ru.altevel.upd.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.upd.domain.UpdInteractor;

public final class UpdDocumentsListPresenter_Factory implements Factory<UpdDocumentsListPresenter> {
  private final Provider<UpdInteractor> interactorProvider;

  public UpdDocumentsListPresenter_Factory(Provider<UpdInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UpdDocumentsListPresenter get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * Wraps the provider in a new factory on each call, and no instance is cached here.
   */
  public static UpdDocumentsListPresenter_Factory create(
      Provider<UpdInteractor> interactorProvider) {
    return new UpdDocumentsListPresenter_Factory(interactorProvider);
  }

  public static UpdDocumentsListPresenter newInstance(UpdInteractor interactor) {
    return new UpdDocumentsListPresenter(interactor);
  }
}
