/*
 * Lists the Moxy tables for the route opening and closing screens. They give the view-state
 * provider of each presenter class, the presenter binders of each fragment class, and one shared
 * object per strategy class. Everything is built in the static initializer when the class is first
 * used, so the first getter call creates all the providers, binders and strategies.
 */
package ru.altevel.transport;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.transport.presentation.presenter.EndRoutePresenter;
import ru.altevel.transport.presentation.presenter.EndRoutePresenter$$ViewStateProvider;
import ru.altevel.transport.presentation.presenter.OpenRoutePresenter;
import ru.altevel.transport.presentation.presenter.OpenRoutePresenter$$ViewStateProvider;
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment;
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment$$PresentersBinder;
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment;
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment$$PresentersBinder;

/**
 * Moxy lookup tables of the transport route screens.
 */
@SuppressWarnings("all")
public final class MoxyReflector {

    private static Map<Class<?>, Object> sViewStateProviders;

    private static Map<Class<?>, List<Object>> sPresenterBinders;

    private static Map<Class<?>, Object> sStrategies;


    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(EndRoutePresenter.class, new EndRoutePresenter$$ViewStateProvider());
        sViewStateProviders.put(OpenRoutePresenter.class, new OpenRoutePresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // Each fragment gets a fixed-size one-element list, and every lookup of that fragment
        // class returns the same binder object.
        sPresenterBinders.put(EndRouteFragment.class, Arrays.<Object>asList(new EndRouteFragment$$PresentersBinder()));
        sPresenterBinders.put(OpenRouteFragment.class, Arrays.<Object>asList(new OpenRouteFragment$$PresentersBinder()));

        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        // Three strategies are registered, including SkipStrategy: a command using it is applied
        // only to views attached at the time and is not queued for replay.
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /**
     * Returns the same map object on every call, with no defensive copy.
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
