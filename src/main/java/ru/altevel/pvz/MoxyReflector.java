/*
 * Maps presenter classes to their view-state providers, view classes to their presenter binders,
 * and strategy classes to one strategy instance each, for the pick-up point module. The static
 * initializer fills all three maps once, when the class loads. The getters hand out those same
 * HashMap objects, so every caller sees one shared set of tables.
 */
package ru.altevel.pvz;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter;
import com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter$$ViewStateProvider;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment$$PresentersBinder;
import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter;
import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter$$ViewStateProvider;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment$$PresentersBinder;

/**
 * Moxy lookup tables of the pick-up point screens (com.altevel.pvz).
 */
@SuppressWarnings("all")
public final class MoxyReflector {

    /**
     * Keyed by presenter class; the values are ViewStateProvider instances held as Object.
     */
    private static Map<Class<?>, Object> sViewStateProviders;

    /**
     * Keyed by view class; each value is a list so a view could have several binders, though every
     * entry here has exactly one.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;

    /**
     * One object per strategy class, so every lookup of that class returns the same instance.
     */
    private static Map<Class<?>, Object> sStrategies;


    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(PvzOrderPresenter.class, new PvzOrderPresenter$$ViewStateProvider());
        sViewStateProviders.put(PvzPresenter.class, new PvzPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(PvzFragment.class, Arrays.<Object>asList(new PvzFragment$$PresentersBinder()));
        sPresenterBinders.put(PvzOrderFragment.class, Arrays.<Object>asList(new PvzOrderFragment$$PresentersBinder()));

        sStrategies = new HashMap<>();
        // Only the strategy classes put here can be looked up in this table.
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * Returns the live map itself, not a copy, so a caller's put or remove changes what every
     * later lookup sees.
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
