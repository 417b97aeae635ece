/*
 * Maps classes to Moxy support objects in three static maps, filled once when the class is loaded.
 * Presenter classes map to their view state providers, the activity and fragment classes map to
 * lists of presenter binders, and one strategy class maps to a single strategy instance. The
 * getters hand back the maps themselves rather than copies, so lookups by class at run time see
 * any change a caller makes.
 */
package ru.altevel.upd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.altevel.upd.presentation.presenter.UpdBeerTapDocumentPresenter;
import ru.altevel.upd.presentation.presenter.UpdBeerTapDocumentPresenter$$ViewStateProvider;
import ru.altevel.upd.presentation.presenter.UpdDocumentPresenter;
import ru.altevel.upd.presentation.presenter.UpdDocumentPresenter$$ViewStateProvider;
import ru.altevel.upd.presentation.presenter.UpdDocumentsListPresenter;
import ru.altevel.upd.presentation.presenter.UpdDocumentsListPresenter$$ViewStateProvider;
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter;
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter$$ViewStateProvider;
import ru.altevel.upd.presentation.presenter.UpdLandingPresenter;
import ru.altevel.upd.presentation.presenter.UpdLandingPresenter$$ViewStateProvider;
import ru.altevel.upd.presentation.presenter.UpdPresenter;
import ru.altevel.upd.presentation.presenter.UpdPresenter$$ViewStateProvider;
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter;
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter$$ViewStateProvider;
import ru.altevel.upd.presentation.ui.activity.UpdActivity;
import ru.altevel.upd.presentation.ui.activity.UpdActivity$$PresentersBinder;
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment$$PresentersBinder;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment$$PresentersBinder;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment$$PresentersBinder;
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment$$PresentersBinder;
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment$$PresentersBinder;
import ru.altevel.upd.presentation.ui.fragment.UpdSetOnTapFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdSetOnTapFragment$$PresentersBinder;

/**
 * Registry of the Moxy view state providers, presenter binders and strategies of this module.
 */
public final class MoxyReflector {

    /**
     * Keyed by presenter class, with seven entries, one per presenter imported here. It is created
     * at its declaration, while the static block creates the other two maps.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Keyed by view class (the activity and six fragments); each value is a one-element list
     * holding that view's binder.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;
    /**
     * Holds a single strategy instance keyed by its own class, so every lookup of that strategy
     * gets the same object.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        // Each put stores one instance per presenter class; a lookup for a presenter class not put
        // here returns null from the HashMap.
        sViewStateProviders.put(UpdBeerTapDocumentPresenter.class, new UpdBeerTapDocumentPresenter$$ViewStateProvider());
        sViewStateProviders.put(UpdDocumentPresenter.class, new UpdDocumentPresenter$$ViewStateProvider());
        sViewStateProviders.put(UpdDocumentsListPresenter.class, new UpdDocumentsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(UpdInitialPresenter.class, new UpdInitialPresenter$$ViewStateProvider());
        sViewStateProviders.put(UpdLandingPresenter.class, new UpdLandingPresenter$$ViewStateProvider());
        sViewStateProviders.put(UpdPresenter.class, new UpdPresenter$$ViewStateProvider());
        sViewStateProviders.put(UpdSetOnTapPresenter.class, new UpdSetOnTapPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // Arrays.asList gives a fixed-size list, so callers can read or replace an element, but
        // adding a second binder to a view's list throws UnsupportedOperationException.
        sPresenterBinders.put(UpdActivity.class, Arrays.asList(new Object[] { new UpdActivity$$PresentersBinder() } ));
        sPresenterBinders.put(UpdBeerTapDocumentFragment.class, Arrays.asList(new Object[] { new UpdBeerTapDocumentFragment$$PresentersBinder() } ));
        sPresenterBinders.put(UpdDocumentFragment.class, Arrays.asList(new Object[] { new UpdDocumentFragment$$PresentersBinder() } ));
        sPresenterBinders.put(UpdDocumentsListFragment.class, Arrays.asList(new Object[] { new UpdDocumentsListFragment$$PresentersBinder() } ));
        sPresenterBinders.put(UpdInitialFragment.class, Arrays.asList(new Object[] { new UpdInitialFragment$$PresentersBinder() } ));
        sPresenterBinders.put(UpdLandingFragment.class, Arrays.asList(new Object[] { new UpdLandingFragment$$PresentersBinder() } ));
        sPresenterBinders.put(UpdSetOnTapFragment.class, Arrays.asList(new Object[] { new UpdSetOnTapFragment$$PresentersBinder() } ));

        sStrategies = new HashMap<>();
        // Only this one strategy class is registered; a lookup for any other strategy class
        // returns null.
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * Returns the live map, not a copy, so a put or remove through it changes what every later
     * caller sees.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    /**
     * Also returns the live map; its list values come from Arrays.asList and keep their fixed
     * size.
     */
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    /**
     * Returns the live strategy map, so a lookup after a caller's put sees the added strategy.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }
}
