/*
 * Holds three static lookup tables for the Moxy library, filled once when the class is
 * initialized. Each presenter class maps to a ViewStateProvider instance, and each fragment class
 * maps to a list of PresentersBinder objects. The third table maps the strategy classes
 * AddToEndSingleStrategy, OneExecutionStateStrategy and SkipStrategy to one shared instance each.
 * The getters hand out these same maps, so all callers read and can change one shared state. There
 * is no synchronization.
 */
package ru.altevel.auth;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.auth.presentation.presenter.ActivationCodePresenter;
import ru.altevel.auth.presentation.presenter.ActivationCodePresenter$$ViewStateProvider;
import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter;
import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter$$ViewStateProvider;
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter;
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter$$ViewStateProvider;
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter;
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter$$ViewStateProvider;
import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter$$ViewStateProvider;
import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter$$ViewStateProvider;
import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter;
import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter$$ViewStateProvider;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment$$PresentersBinder;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment$$PresentersBinder;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment$$PresentersBinder;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment$$PresentersBinder;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment$$PresentersBinder;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment$$PresentersBinder;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment$$PresentersBinder;

public final class MoxyReflector {

    /**
     * Keys are presenter classes and values are their ViewStateProvider objects, typed as Object
     * so a single map holds them all. This map is created at declaration, unlike the other two,
     * which are created inside the static block.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    /**
     * Keys are fragment classes. Each value is a list because one fragment could need several
     * binders, though every entry here holds exactly one.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;

    /**
     * Keys are strategy classes and values are single shared instances. Any lookup for the same
     * class returns the same object.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        // Seven presenters are registered, one per line. A presenter class missing from this block
        // gets no entry, and a lookup for it returns null from the HashMap.
        sViewStateProviders.put(ActivationCodePresenter.class, new ActivationCodePresenter$$ViewStateProvider());
        sViewStateProviders.put(ActivationLoadPresenter.class, new ActivationLoadPresenter$$ViewStateProvider());
        sViewStateProviders.put(ActivationPinPresenter.class, new ActivationPinPresenter$$ViewStateProvider());
        sViewStateProviders.put(AuthByDeviceCodePresenter.class, new AuthByDeviceCodePresenter$$ViewStateProvider());
        sViewStateProviders.put(RegistrationFormPresenter.class, new RegistrationFormPresenter$$ViewStateProvider());
        sViewStateProviders.put(RegistrationNewKassaPresenter.class, new RegistrationNewKassaPresenter$$ViewStateProvider());
        sViewStateProviders.put(RegistrationWelcomePresenter.class, new RegistrationWelcomePresenter$$ViewStateProvider());
        // This map must be created before the puts below. The static block runs top to bottom, so
        // moving this line lower would make the first put throw a NullPointerException.
        sPresenterBinders = new HashMap<>();
        // Arrays.asList returns a fixed-size list, so a caller that tries to add another binder to
        // one of these lists gets an UnsupportedOperationException.
        sPresenterBinders.put(ActivationCodeFragment.class, Arrays.<Object>asList(new ActivationCodeFragment$$PresentersBinder()));
        sPresenterBinders.put(ActivationLoadFragment.class, Arrays.<Object>asList(new ActivationLoadFragment$$PresentersBinder()));
        sPresenterBinders.put(ActivationPinFragment.class, Arrays.<Object>asList(new ActivationPinFragment$$PresentersBinder()));
        sPresenterBinders.put(AuthByDeviceCodeFragment.class, Arrays.<Object>asList(new AuthByDeviceCodeFragment$$PresentersBinder()));
        sPresenterBinders.put(RegistrationFormFragment.class, Arrays.<Object>asList(new RegistrationFormFragment$$PresentersBinder()));
        sPresenterBinders.put(RegistrationNewKassaFragment.class, Arrays.<Object>asList(new RegistrationNewKassaFragment$$PresentersBinder()));
        sPresenterBinders.put(RegistrationWelcomeFragment.class, Arrays.<Object>asList(new RegistrationWelcomeFragment$$PresentersBinder()));
        // Created just before it is filled, the same way as sPresenterBinders. Only three strategy
        // classes are registered, so a lookup for any other strategy class returns null.
        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    public static Map<Class<?>, Object> getViewStateProviders() {
        // Returns the live HashMap rather than a copy, so a put or remove by any caller is seen by
        // every later caller.
        return sViewStateProviders;
    }

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        // Hands out the shared map. The lists inside are the fixed-size ones built in the static
        // block.
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        // Also returns the map itself, so callers share the same strategy instances and any
        // changes to the map.
        return sStrategies;
    }
}
