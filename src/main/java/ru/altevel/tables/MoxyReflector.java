/*
 * Records which view-state provider each presenter class uses in the boards and room orders
 * module. It also records which presenter binders each activity or fragment class has, and keeps
 * one instance of each command strategy class. The static initializer fills all three maps once,
 * at class load. The getters only return those same maps, with no copying and no lazy setup.
 */
package ru.altevel.tables;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.altevel.tables.presentation.presenter.BoardsActivityPresenter;
import ru.altevel.tables.presentation.presenter.BoardsActivityPresenter$$ViewStateProvider;
import ru.altevel.tables.presentation.presenter.BoardsFragmentPresenter;
import ru.altevel.tables.presentation.presenter.BoardsFragmentPresenter$$ViewStateProvider;
import ru.altevel.tables.presentation.presenter.RoomOrdersFragmentPresenter;
import ru.altevel.tables.presentation.presenter.RoomOrdersFragmentPresenter$$ViewStateProvider;
import ru.altevel.tables.presentation.ui.activity.BoardsActivity;
import ru.altevel.tables.presentation.ui.activity.BoardsActivity$$PresentersBinder;
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment;
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment$$PresentersBinder;
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment;
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment$$PresentersBinder;

/**
 * Moxy lookup tables of the tables (boards and room orders) screens.
 */
@SuppressWarnings("all")
public final class MoxyReflector {

    private static Map<Class<?>, Object> sViewStateProviders;

    private static Map<Class<?>, List<Object>> sPresenterBinders;

    private static Map<Class<?>, Object> sStrategies;


    static {
        sViewStateProviders = new HashMap<>();
        // Three presenters, each paired with its own provider; a presenter class missing here has
        // no provider in this table.
        sViewStateProviders.put(BoardsActivityPresenter.class, new BoardsActivityPresenter$$ViewStateProvider());
        sViewStateProviders.put(BoardsFragmentPresenter.class, new BoardsFragmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(RoomOrdersFragmentPresenter.class, new RoomOrdersFragmentPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // An activity and two fragments, each with a one-element list from Arrays.asList. That
        // list is fixed-size, so trying to add a second binder to it throws.
        sPresenterBinders.put(BoardsActivity.class, Arrays.<Object>asList(new BoardsActivity$$PresentersBinder()));
        sPresenterBinders.put(BoardsFragment.class, Arrays.<Object>asList(new BoardsFragment$$PresentersBinder()));
        sPresenterBinders.put(RoomOrdersFragment.class, Arrays.<Object>asList(new RoomOrdersFragment$$PresentersBinder()));

        sStrategies = new HashMap<>();
        // AddToEndSingleStrategy and AddToEndStrategy are distinct keys, and a command's strategy
        // class is looked up exactly, never matched to the other.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    }

    /**
     * The map itself is returned and stays mutable, so a caller's put or remove affects every
     * later lookup.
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
