/*
 * Holds the Moxy lookup tables for the support module: one view-state provider keyed by
 * AssistanceMenuPresenter, one binder list keyed by AssistanceMenuFragment, and
 * OneExecutionStateStrategy as the only strategy. The maps are filled once when the class loads,
 * and the getters return them directly.
 */
package ru.altevel.support;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.altevel.support.presentation.presenter.AssistanceMenuPresenter;
import ru.altevel.support.presentation.presenter.AssistanceMenuPresenter$$ViewStateProvider;
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment;
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment$$PresentersBinder;

public final class MoxyReflector {

    /**
     * Created at its declaration, unlike the other two maps. Java runs static field initializers
     * and static blocks in textual order, so this map already exists when the block below puts
     * into it.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    private static Map<Class<?>, List<Object>> sPresenterBinders;

    private static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders.put(AssistanceMenuPresenter.class, new AssistanceMenuPresenter$$ViewStateProvider());
        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(AssistanceMenuFragment.class, Arrays.<Object>asList(new AssistanceMenuFragment$$PresentersBinder()));
        sStrategies = new HashMap<>();
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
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
