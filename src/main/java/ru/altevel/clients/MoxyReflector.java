/*
 * Fills three static maps that Moxy reads through the getters: a view state provider per presenter
 * class, a presenter binder list per fragment class, and one instance per view state strategy
 * class. The three static blocks run once, in textual order, during class initialization, so all
 * maps are full before any getter returns. The getters hand out the live HashMaps, so a change
 * made by one caller is seen by every later lookup. Looking up a class that is not registered
 * yields null.
 */
package ru.altevel.clients;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.clients.presentation.presenter.BaseClientSearchPresenter;
import ru.altevel.clients.presentation.presenter.BaseClientSearchPresenter$$ViewStateProvider;
import ru.altevel.clients.presentation.presenter.ClientCardPresenter;
import ru.altevel.clients.presentation.presenter.ClientCardPresenter$$ViewStateProvider;
import ru.altevel.clients.presentation.presenter.ClientSearchPresenter;
import ru.altevel.clients.presentation.presenter.ClientSearchPresenter$$ViewStateProvider;
import ru.altevel.clients.presentation.presenter.LoyaltyCardsDialogPresenter;
import ru.altevel.clients.presentation.presenter.LoyaltyCardsDialogPresenter$$ViewStateProvider;
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment;
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment$$PresentersBinder;
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment;
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment$$PresentersBinder;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardNewClientFragment;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardNewClientFragment$$PresentersBinder;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment$$PresentersBinder;

/**
 * Registry of Moxy view state providers per presenter, presenter binders per fragment
 * and view state strategies for this module.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class MoxyReflector {
  // This initializer runs before the first static block below. Moving it after that block would
  // make the put calls fail with a NullPointerException.
  private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

  // Assigned in the second static block rather than at its declaration, so it stays null until
  // that block has run.
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  private static Map<Class<?>, Object> sStrategies;

  static {
    // BaseClientSearchPresenter and ClientSearchPresenter each get their own provider, because
    // HashMap lookup matches the exact Class key.
    sViewStateProviders.put(BaseClientSearchPresenter.class, new BaseClientSearchPresenter$$ViewStateProvider());

    sViewStateProviders.put(ClientCardPresenter.class, new ClientCardPresenter$$ViewStateProvider());

    sViewStateProviders.put(ClientSearchPresenter.class, new ClientSearchPresenter$$ViewStateProvider());

    sViewStateProviders.put(LoyaltyCardsDialogPresenter.class, new LoyaltyCardsDialogPresenter$$ViewStateProvider());
  }

  static {
    sPresenterBinders = new HashMap<>();

    // Each list holds a single binder. The list is fixed-size, so extra binders must join the same
    // asList call.
    sPresenterBinders.put(ClientCardFragment.class, Arrays.<Object>asList(new ClientCardFragment$$PresentersBinder()));

    sPresenterBinders.put(ClientSearchFragment.class, Arrays.<Object>asList(new ClientSearchFragment$$PresentersBinder()));

    sPresenterBinders.put(LoyaltyCardNewClientFragment.class, Arrays.<Object>asList(new LoyaltyCardNewClientFragment$$PresentersBinder()));

    sPresenterBinders.put(LoyaltyCardsDialogFragment.class, Arrays.<Object>asList(new LoyaltyCardsDialogFragment$$PresentersBinder()));
  }

  static {
    sStrategies = new HashMap<>();

    // Each strategy is keyed by its own class, so each lookup returns the one instance made here.
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    sStrategies.put(SingleStateStrategy.class, new SingleStateStrategy());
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
