/*
 * Builds UploadLogsSubscriber objects around a LogsUploadUseCase: create stores the use case
 * provider, get resolves it, and newInstance calls the constructor with the result.
 */
package ru.altevel.analytics.data.logupload.subscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;

public final class UploadLogsSubscriber_Factory implements Factory<UploadLogsSubscriber> {
    private final Provider<LogsUploadUseCase> logsUploadUseCaseProvider;

    public UploadLogsSubscriber_Factory(Provider<LogsUploadUseCase> logsUploadUseCaseProvider) {
        this.logsUploadUseCaseProvider = logsUploadUseCaseProvider;
    }

    @Override
    public UploadLogsSubscriber get() {
        // The use case is fetched on every get and not when the factory is built, so a provider
        // that fails makes only this call fail.
        return newInstance(logsUploadUseCaseProvider.get());
    }

    public static UploadLogsSubscriber_Factory create(Provider<LogsUploadUseCase> logsUploadUseCaseProvider) {
        return new UploadLogsSubscriber_Factory(logsUploadUseCaseProvider);
    }

    public static UploadLogsSubscriber newInstance(LogsUploadUseCase logsUploadUseCase) {
        return new UploadLogsSubscriber(logsUploadUseCase);
    }
}
