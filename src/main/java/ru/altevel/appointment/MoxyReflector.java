/*
 * Fixed lookup tables that the Moxy MVP library uses for the appointment screens. A static
 * initializer fills three maps once, when the class loads. The first maps each presenter class to
 * its view-state provider, and the second maps each fragment class to the binders that attach its
 * presenters. The third maps each strategy class to one strategy instance. The getters only return
 * those maps, so callers look up by exact class and get whatever object was stored.
 */
package ru.altevel.appointment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter;
import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter$$ViewStateProvider;
import ru.altevel.appointment.presentation.presenter.AppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.AppointmentPresenter$$ViewStateProvider;
import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter;
import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter$$ViewStateProvider;
import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter$$ViewStateProvider;
import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter;
import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter$$ViewStateProvider;
import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter;
import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter$$ViewStateProvider;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment$$PresentersBinder;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment$$PresentersBinder;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment$$PresentersBinder;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment$$PresentersBinder;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment$$PresentersBinder;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment$$PresentersBinder;

@SuppressWarnings("all")
public final class MoxyReflector {

    /**
     * Keyed by presenter class. HashMap lookups use the exact class, so a presenter subclass that
     * is not listed here finds no provider.
     */
    private static Map<Class<?>, Object> sViewStateProviders;

    /**
     * Each fragment maps to a list, though every list here holds exactly one binder.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;

    /**
     * One instance per strategy class, so all lookups of a strategy class get the same object.
     */
    private static Map<Class<?>, Object> sStrategies;


    static {
        // Adding a presenter or fragment to these screens needs a matching entry here; without
        // one, Map.get for that class returns null.
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(AppointmentInfoPresenter.class, new AppointmentInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(AppointmentPresenter.class, new AppointmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(CategorySearchPresenter.class, new CategorySearchPresenter$$ViewStateProvider());
        sViewStateProviders.put(CreateAppointmentPresenter.class, new CreateAppointmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(MasterSearchPresenter.class, new MasterSearchPresenter$$ViewStateProvider());
        sViewStateProviders.put(ServiceSearchPresenter.class, new ServiceSearchPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // Arrays.asList gives a fixed-size list, so callers can read or replace binders but not
        // add or remove them.
        sPresenterBinders.put(AppointmentInfoFragment.class, Arrays.<Object>asList(new AppointmentInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(AppointmentsFragment.class, Arrays.<Object>asList(new AppointmentsFragment$$PresentersBinder()));
        sPresenterBinders.put(CategorySelectDialogFragment.class, Arrays.<Object>asList(new CategorySelectDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(CreateAppointmentFragment.class, Arrays.<Object>asList(new CreateAppointmentFragment$$PresentersBinder()));
        sPresenterBinders.put(MasterSearchDialogFragment.class, Arrays.<Object>asList(new MasterSearchDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ServiceSearchDialogFragment.class, Arrays.<Object>asList(new ServiceSearchDialogFragment$$PresentersBinder()));

        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * This getter and the two below return the live HashMaps, not copies, so a change made through
     * any of them is seen by all later lookups.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }
}
