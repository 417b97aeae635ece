/*
 * Supplies AppointmentInfoPresenter instances whose only dependency is AppointmentUseCase, the
 * type that AppointmentUseCase_Factory builds. Each get() call resolves the use case provider once
 * and constructs a fresh presenter through newInstance, while create and the constructor only keep
 * the provider.
 */
package ru.altevel.appointment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.appointment.domain.AppointmentUseCase;

public final class AppointmentInfoPresenter_Factory implements Factory<AppointmentInfoPresenter> {
    private final Provider<AppointmentUseCase> appointmentUseCaseProvider;

    public AppointmentInfoPresenter_Factory(Provider<AppointmentUseCase> appointmentUseCaseProvider) {
        this.appointmentUseCaseProvider = appointmentUseCaseProvider;
    }

    @Override
    public AppointmentInfoPresenter get() {
        return newInstance(appointmentUseCaseProvider.get());
    }

    public static AppointmentInfoPresenter_Factory create(Provider<AppointmentUseCase> appointmentUseCaseProvider) {
        return new AppointmentInfoPresenter_Factory(appointmentUseCaseProvider);
    }

    /**
     * Gives callers that already hold a use case a direct way to construct the presenter.
     */
    public static AppointmentInfoPresenter newInstance(AppointmentUseCase appointmentUseCase) {
        return new AppointmentInfoPresenter(appointmentUseCase);
    }
}
