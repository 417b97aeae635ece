/*
 * Supplies Moxy with three static lookup tables for the discount screens. They hold a view state
 * provider per presenter class, a one-binder list per fragment class and a reused instance per
 * strategy class. The field initializers and the three static blocks run once, top to bottom, at
 * class initialization, which finishes before any getter can be called. The getters expose the
 * HashMaps directly, so a put by any caller changes later lookups everywhere, and a class without
 * an entry gives null.
 */
package ru.altevel.loyalty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter$$ViewStateProvider;
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter$$ViewStateProvider;
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter$$ViewStateProvider;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment$$PresentersBinder;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment$$PresentersBinder;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment$$PresentersBinder;

/**
 * Registry of Moxy view state providers per presenter, presenter binders per fragment
 * and view state strategies for this module.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class MoxyReflector {
  // Must stay initialized here, ahead of the first static block, which puts into this map without
  // creating it.
  private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

  // Null until the second static block assigns it.
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  private static Map<Class<?>, Object> sStrategies;

  static {
    sViewStateProviders.put(AddDiscountPresenter.class, new AddDiscountPresenter$$ViewStateProvider());

    sViewStateProviders.put(LoyaltyItemManualDiscountPresenter.class, new LoyaltyItemManualDiscountPresenter$$ViewStateProvider());

    sViewStateProviders.put(LoyaltyManualDiscountPresenter.class, new LoyaltyManualDiscountPresenter$$ViewStateProvider());
  }

  static {
    sPresenterBinders = new HashMap<>();

    // Each fragment maps to a fixed-size one-element list. Arrays.asList allows replacing that
    // binder but not adding another.
    sPresenterBinders.put(AddDiscountFragment.class, Arrays.<Object>asList(new AddDiscountFragment$$PresentersBinder()));

    sPresenterBinders.put(LoyaltyItemManualDiscountFragment.class, Arrays.<Object>asList(new LoyaltyItemManualDiscountFragment$$PresentersBinder()));

    sPresenterBinders.put(LoyaltyManualDiscountDialogFragment.class, Arrays.<Object>asList(new LoyaltyManualDiscountDialogFragment$$PresentersBinder()));
  }

  static {
    sStrategies = new HashMap<>();

    // A lookup by strategy class returns this same object every time, so one instance serves every
    // caller that uses that strategy.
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
