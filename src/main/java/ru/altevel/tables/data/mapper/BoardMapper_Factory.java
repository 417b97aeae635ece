/*
 * Produces BoardMapper objects, each built around a RoomMapper taken from the held provider at the
 * moment get() runs. create wraps a provider in a new factory, and newInstance skips the provider
 * when a RoomMapper is already at hand.
 */
package ru.altevel.tables.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardMapper_Factory implements Factory<BoardMapper> {
  private final Provider<RoomMapper> roomMapperProvider;

  public BoardMapper_Factory(Provider<RoomMapper> roomMapperProvider) {
    this.roomMapperProvider = roomMapperProvider;
  }

  @Override
  public BoardMapper get() {
    return newInstance(roomMapperProvider.get());
  }

  public static BoardMapper_Factory create(Provider<RoomMapper> roomMapperProvider) {
    return new BoardMapper_Factory(roomMapperProvider);
  }

  public static BoardMapper newInstance(RoomMapper roomMapper) {
    return new BoardMapper(roomMapper);
  }
}
