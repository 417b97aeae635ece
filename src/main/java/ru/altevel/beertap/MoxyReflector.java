/*
 * Builds three lookup tables once, when the class is first initialized, and hands them to Moxy
 * through the static getters. Presenter classes map to a view state provider, fragment classes to
 * a one-element list of presenter binders, and strategy classes to a single instance of that
 * strategy. The getters return the maps themselves, not copies, so anything put into them is seen
 * by every later lookup. A class missing from a map gets null from get().
 */
package ru.altevel.beertap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter;
import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter$$ViewStateProvider;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment$$PresentersBinder;
import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter;
import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter$$ViewStateProvider;
import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter;
import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter$$ViewStateProvider;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment$$PresentersBinder;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment$$PresentersBinder;

/**
 * Moxy lookup tables of the beer tap screens (com.altevel.beertap).
 */
@SuppressWarnings("all")
public final class MoxyReflector {

    /**
     * Keyed by presenter class; each value is the provider instance reused for every lookup of
     * that presenter.
     */
    private static Map<Class<?>, Object> sViewStateProviders;

    private static Map<Class<?>, List<Object>> sPresenterBinders;

    private static Map<Class<?>, Object> sStrategies;


    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(ChooseTapPresenter.class, new ChooseTapPresenter$$ViewStateProvider());
        sViewStateProviders.put(SelectTapVolumePresenter.class, new SelectTapVolumePresenter$$ViewStateProvider());
        sViewStateProviders.put(TapsPresenter.class, new TapsPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // Arrays.asList gives a fixed-size list, so a second binder for this fragment would have
        // to be listed in the same call.
        sPresenterBinders.put(ChooseTapFragment.class, Arrays.<Object>asList(new ChooseTapFragment$$PresentersBinder()));
        sPresenterBinders.put(SelectTapVolumeFragment.class, Arrays.<Object>asList(new SelectTapVolumeFragment$$PresentersBinder()));
        sPresenterBinders.put(TapsFragment.class, Arrays.<Object>asList(new TapsFragment$$PresentersBinder()));

        sStrategies = new HashMap<>();
        // The key is the strategy's own class, so a lookup by that class always returns this one
        // shared instance.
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
