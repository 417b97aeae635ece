/*
 * Builds SaveDataUseCase for Dagger with one dependency, an IRestSyncRepoProvider. get resolves
 * the stored Provider each time, and newInstance passes the result to the constructor. Unlike the
 * no-argument factories here, create returns a new factory on each call.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.provider.IRestSyncRepoProvider;

public final class SaveDataUseCase_Factory implements Factory<SaveDataUseCase> {
  private final Provider<IRestSyncRepoProvider> repoProvider;

  public SaveDataUseCase_Factory(Provider<IRestSyncRepoProvider> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SaveDataUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SaveDataUseCase_Factory create(Provider<IRestSyncRepoProvider> repoProvider) {
    return new SaveDataUseCase_Factory(repoProvider);
  }

  public static SaveDataUseCase newInstance(IRestSyncRepoProvider repoProvider) {
    return new SaveDataUseCase(repoProvider);
  }
}
