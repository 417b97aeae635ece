package ru.altevel.account;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.altevel.account.presentation.presenter.DrawerMenuPresenter;
import ru.altevel.account.presentation.presenter.DrawerMenuPresenter$$ViewStateProvider;
import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter;
import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter$$ViewStateProvider;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment$$PresentersBinder;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment$$PresentersBinder;

public final class MoxyReflector {

    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    private static Map<Class<?>, List<Object>> sPresenterBinders;

    private static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders.put(DrawerMenuPresenter.class, new DrawerMenuPresenter$$ViewStateProvider());
        sViewStateProviders.put(TrialTariffInfoFeaturesPresenter.class, new TrialTariffInfoFeaturesPresenter$$ViewStateProvider());
        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(DrawerMenuFragment.class, Arrays.<Object>asList(new DrawerMenuFragment$$PresentersBinder()));
        sPresenterBinders.put(TrialTariffInfoFeaturesDialogFragment.class, Arrays.<Object>asList(new TrialTariffInfoFeaturesDialogFragment$$PresentersBinder()));
        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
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
