/*
 * Builds BoardsManager instances for Dagger from four providers: the sell point preferences
 * helper, the board order use case, the board repository and the room repository. The constructor
 * and create only store the providers, so nothing is resolved until get is called. get pulls one
 * value from each provider in a fixed order and hands them to newInstance. newInstance is the only
 * place here that calls the BoardsManager constructor, so a change to that constructor's
 * parameters must be mirrored in newInstance, create and get.
 */
package ru.altevel.tables.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.tables.contract.IBoardOrderUseCase;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.data.RoomRepository;

public final class BoardsManager_Factory implements Factory<BoardsManager> {
  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<IBoardOrderUseCase> boardOrderUseCaseProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  public BoardsManager_Factory(
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<IBoardOrderUseCase> boardOrderUseCaseProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.boardOrderUseCaseProvider = boardOrderUseCaseProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public BoardsManager get() {
    // Each provider is asked once per get call; whether it returns a fresh or a shared object
    // depends on how that provider is bound, not on this class.
    return newInstance(sellPointPreferencesHelperProvider.get(), boardOrderUseCaseProvider.get(), boardRepositoryProvider.get(), roomRepositoryProvider.get());
  }

  public static BoardsManager_Factory create(
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<IBoardOrderUseCase> boardOrderUseCaseProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new BoardsManager_Factory(sellPointPreferencesHelperProvider, boardOrderUseCaseProvider, boardRepositoryProvider, roomRepositoryProvider);
  }

  public static BoardsManager newInstance(SellPointPreferencesHelper sellPointPreferencesHelper,
      IBoardOrderUseCase boardOrderUseCase, BoardRepository boardRepository,
      RoomRepository roomRepository) {
    return new BoardsManager(sellPointPreferencesHelper, boardOrderUseCase, boardRepository, roomRepository);
  }
}
