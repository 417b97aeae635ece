/*
 * Registers the single presenter, fragment and strategy of this package in three static maps. The
 * maps are filled once, in the static block, before any getter can run. The getters return those
 * same maps, so all callers share one provider, one binder list and one SkipStrategy instance. An
 * unregistered class yields null.
 */
package ru.altevel.egais;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.egais.presentation.presenter.EgaisPresenter;
import ru.altevel.egais.presentation.presenter.EgaisPresenter$$ViewStateProvider;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment$$PresentersBinder;

/**
 * Moxy lookup tables of the alcohol (EGAIS) screens.
 */
@SuppressWarnings("all")
public final class MoxyReflector {

    private static Map<Class<?>, Object> sViewStateProviders;

    private static Map<Class<?>, List<Object>> sPresenterBinders;

    private static Map<Class<?>, Object> sStrategies;


    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(EgaisPresenter.class, new EgaisPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // The binder list comes from Arrays.asList, so its size is fixed at one.
        sPresenterBinders.put(EgaisFragment.class, Arrays.<Object>asList(new EgaisFragment$$PresentersBinder()));

        sStrategies = new HashMap<>();
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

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
