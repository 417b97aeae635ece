/*
 * Dagger factory for LogsUploadUseCase. It keeps providers for the upload repository, the zip
 * archiver and the permissions provider, and builds a fresh use case from them on each get().
 * create() wraps the three providers, and newInstance() is the plain constructor call that get()
 * delegates to.
 */
package ru.altevel.analytics.domain.logupload;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.analytics.data.logupload.repository.LogUploadRepository;
import ru.altevel.base.domain.permissions.PermissionsProvider;

public final class LogsUploadUseCase_Factory implements Factory<LogsUploadUseCase> {
  private final Provider<LogUploadRepository> uploadRepositoryProvider;

  private final Provider<LogZipArchiver> zipArchiverProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  public LogsUploadUseCase_Factory(Provider<LogUploadRepository> uploadRepositoryProvider,
      Provider<LogZipArchiver> zipArchiverProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.zipArchiverProvider = zipArchiverProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public LogsUploadUseCase get() {
    // Each provider is asked anew on every call. Whether the use case shares its repository,
    // archiver or permissions object with other users depends on how those providers are scoped.
    return newInstance(uploadRepositoryProvider.get(), zipArchiverProvider.get(), permissionsProvider.get());
  }

  public static LogsUploadUseCase_Factory create(
      Provider<LogUploadRepository> uploadRepositoryProvider,
      Provider<LogZipArchiver> zipArchiverProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    return new LogsUploadUseCase_Factory(uploadRepositoryProvider, zipArchiverProvider, permissionsProvider);
  }

  public static LogsUploadUseCase newInstance(LogUploadRepository uploadRepository,
      LogZipArchiver zipArchiver, PermissionsProvider permissionsProvider) {
    return new LogsUploadUseCase(uploadRepository, zipArchiver, permissionsProvider);
  }
}
