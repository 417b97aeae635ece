/*
 * Registers, when the class loads, the generated helpers that let Moxy find a presenter's view
 * state, a fragment's presenter binders and a strategy instance, each looked up by the exact Class
 * object. The static block fills all three maps in one pass. The getters hand out those same maps,
 * so every reader after loading sees the registrations made here.
 */
package ru.zenlalio.shift;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter;
import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter$$ViewStateProvider;
import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter;
import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter$$ViewStateProvider;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment$$PresentersBinder;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment$$PresentersBinder;

/**
 * Static lookup tables that map a class to the Moxy helper objects for it. They are filled once,
 * when this class is first loaded, and shared by every caller.
 */
public final class MoxyReflector {

    /**
     * Keyed by presenter class, and each value is that presenter's $$ViewStateProvider. Unlike the
     * other two maps, this one is created at its declaration.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    /**
     * Keyed by fragment class. Each value is a list so a fragment can carry several binders,
     * though every entry here holds exactly one.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;

    /**
     * Keyed by strategy class, holding one instance per class that every lookup of that strategy
     * reuses.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        // Every presenter with a view state needs a put here. A class missing from the map gets
        // null on lookup.
        sViewStateProviders.put(CloseShiftPresenter.class, new CloseShiftPresenter$$ViewStateProvider());
        // Field initializers and static blocks run in textual order, so this map already exists
        // when the block starts. Lookup uses Class equality, so a subclass of a listed presenter
        // does not match its parent's entry.
        sViewStateProviders.put(OpenShiftPresenter.class, new OpenShiftPresenter$$ViewStateProvider());
        // Must be created before the puts below. The field has no initializer, so a put placed
        // above this line would throw a NullPointerException.
        sPresenterBinders = new HashMap<>();
        // Arrays.asList gives a fixed-size list, so adding or removing a binder through this entry
        // throws UnsupportedOperationException. Replace the whole entry instead.
        sPresenterBinders.put(CloseShiftFragment.class, Arrays.<Object>asList(new CloseShiftFragment$$PresentersBinder()));
        sPresenterBinders.put(OpenShiftFragment.class, Arrays.<Object>asList(new OpenShiftFragment$$PresentersBinder()));
        sStrategies = new HashMap<>();
        // Only the strategies this package uses are registered. A lookup for any other strategy
        // class returns null from this map.
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        // Each strategy is one object shared by every view state that asks for its class, so any
        // state a strategy object held would be seen by all of them.
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /**
     * Returns the live map, not a copy, so a caller's put or remove changes what every later
     * caller sees. The two getters below behave the same way.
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
