/*
 * Supplies BoardsActivityPresenter instances through Dagger's Factory interface, holding providers
 * for the synchronization use case, the BoardsManager and the terminal manager. Construction only
 * stores the providers. get resolves all three and passes them to newInstance, which calls the
 * presenter constructor with the arguments in that same order.
 */
package ru.altevel.tables.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.tables.domain.BoardsManager;

public final class BoardsActivityPresenter_Factory implements Factory<BoardsActivityPresenter> {
  private final Provider<ISynchronizationUseCase> syncUseCaseProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  public BoardsActivityPresenter_Factory(Provider<ISynchronizationUseCase> syncUseCaseProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<TerminalManager> terminalManagerProvider) {
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.terminalManagerProvider = terminalManagerProvider;
  }

  @Override
  public BoardsActivityPresenter get() {
    // The BoardsManager arrives through a provider, so whether this presenter shares its manager
    // with other presenters depends on how the manager's binding is scoped.
    return newInstance(syncUseCaseProvider.get(), boardsManagerProvider.get(), terminalManagerProvider.get());
  }

  public static BoardsActivityPresenter_Factory create(
      Provider<ISynchronizationUseCase> syncUseCaseProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<TerminalManager> terminalManagerProvider) {
    return new BoardsActivityPresenter_Factory(syncUseCaseProvider, boardsManagerProvider, terminalManagerProvider);
  }

  public static BoardsActivityPresenter newInstance(ISynchronizationUseCase syncUseCase,
      BoardsManager boardsManager, TerminalManager terminalManager) {
    return new BoardsActivityPresenter(syncUseCase, boardsManager, terminalManager);
  }
}
