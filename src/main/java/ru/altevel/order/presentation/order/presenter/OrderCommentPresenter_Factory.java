/*
 * Produces OrderCommentPresenter objects that receive two use cases, one for saving a comment and
 * one for deleting a comment from the current order. Both are pulled from their providers on every
 * get and handed to newInstance, which calls the presenter's constructor.
 */
package ru.altevel.order.presentation.order.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase;

public final class OrderCommentPresenter_Factory implements Factory<OrderCommentPresenter> {
  private final Provider<SaveCommentSyncUseCase> saveCommentSyncUseCaseProvider;

  private final Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider;

  public OrderCommentPresenter_Factory(
      Provider<SaveCommentSyncUseCase> saveCommentSyncUseCaseProvider,
      Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider) {
    // Only stores the providers and calls neither one, so no use case exists until get runs.
    this.saveCommentSyncUseCaseProvider = saveCommentSyncUseCaseProvider;
    this.deleteCommentFromCurrentOrderSyncUseCaseProvider = deleteCommentFromCurrentOrderSyncUseCaseProvider;
  }

  @Override
  public OrderCommentPresenter get() {
    // The save use case is resolved before the delete use case. Both are requested on every call,
    // whichever of the two the presenter later uses, and each call returns a new presenter.
    return newInstance(saveCommentSyncUseCaseProvider.get(), deleteCommentFromCurrentOrderSyncUseCaseProvider.get());
  }

  public static OrderCommentPresenter_Factory create(
      Provider<SaveCommentSyncUseCase> saveCommentSyncUseCaseProvider,
      Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider) {
    return new OrderCommentPresenter_Factory(saveCommentSyncUseCaseProvider, deleteCommentFromCurrentOrderSyncUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the presenter directly, with the
   * arguments passed in the same order as in get.
   */
  public static OrderCommentPresenter newInstance(SaveCommentSyncUseCase saveCommentSyncUseCase,
      DeleteCommentFromCurrentOrderSyncUseCase deleteCommentFromCurrentOrderSyncUseCase) {
    return new OrderCommentPresenter(saveCommentSyncUseCase, deleteCommentFromCurrentOrderSyncUseCase);
  }
}
