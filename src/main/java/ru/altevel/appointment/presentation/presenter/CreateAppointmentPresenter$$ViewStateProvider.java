/*
 * Gives Moxy a new ICreateAppointmentView$$State for CreateAppointmentPresenter each time
 * getViewState is called, so the presenter's viewState commands go through that object.
 */
package ru.altevel.appointment.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.altevel.appointment.presentation.contract.ICreateAppointmentView$$State;

public class CreateAppointmentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ICreateAppointmentView$$State();
    }
}
