/*
 * Gives Moxy three registries for the operations screens: presenter class to view state provider,
 * fragment class to presenter binders, and strategy class to a strategy instance. The static block
 * fills them in an order the field declarations depend on, and the getters hand the maps out
 * directly, so every lookup is a plain map get by exact class.
 */
package ru.zenlalio.operations;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter$$ViewStateProvider;
import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter$$ViewStateProvider;
import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter$$ViewStateProvider;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment$$PresentersBinder;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment$$PresentersBinder;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment$$PresentersBinder;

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
        sViewStateProviders.put(OperationsCorrectionPresenter.class, new OperationsCorrectionPresenter$$ViewStateProvider());
        // The field initializer runs before this static block because it comes first in the text,
        // so these puts find a map; moving the declaration below the block would make them throw.
        sViewStateProviders.put(OperationsIncomeOutcomePresenter.class, new OperationsIncomeOutcomePresenter$$ViewStateProvider());
        // Keys are compared as Class objects, so a subclass of a registered presenter gets null,
        // not its parent's provider.
        sViewStateProviders.put(OperationsMenuPresenter.class, new OperationsMenuPresenter$$ViewStateProvider());
        // Must be created before the puts below. The field has no initializer, so a put placed
        // above this line would throw a NullPointerException.
        sPresenterBinders = new HashMap<>();
        // Arrays.asList gives a fixed-size list: set works on it, but add or remove throws
        // UnsupportedOperationException.
        sPresenterBinders.put(OperationsCorrectionFragment.class, Arrays.<Object>asList(new OperationsCorrectionFragment$$PresentersBinder()));
        sPresenterBinders.put(OperationsIncomeOutcomeFragment.class, Arrays.<Object>asList(new OperationsIncomeOutcomeFragment$$PresentersBinder()));
        // Each binder is created once here, and the same object is returned for every lookup of
        // its fragment class.
        sPresenterBinders.put(OperationsMenuFragment.class, Arrays.<Object>asList(new OperationsMenuFragment$$PresentersBinder()));
        // Like sPresenterBinders, this map must exist before its puts below.
        sStrategies = new HashMap<>();
        // Only the strategies this package uses are registered. A lookup for any other strategy
        // class returns null from this map.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        // An exception from any constructor in this block becomes ExceptionInInitializerError, and
        // later uses of MoxyReflector then fail with NoClassDefFoundError.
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
