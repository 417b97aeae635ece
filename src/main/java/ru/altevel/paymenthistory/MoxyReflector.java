/*
 * Keeps three static lookup tables for the Moxy presenter library: presenter class to view state
 * provider, fragment class to presenter binders, and strategy class to strategy instance. The
 * static initializer fills every entry, and it runs once before any getter can return a map, so
 * all three are complete when first read. The getters hand out the same HashMap objects rather
 * than copies, so every caller shares them and a write through one getter changes what all later
 * lookups see. Values are typed as Object, so callers must cast them to the type they expect.
 */
package ru.altevel.paymenthistory;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MoxyReflector {

  /**
   * Holds eight entries, one per presenter class put below. A lookup for any other class returns
   * null, as HashMap.get does for absent keys.
   */
  private static Map<Class<?>, Object> sViewStateProviders = new java.util.HashMap<>();
  /**
   * Each value is a one-element list from Arrays.asList, which has a fixed size: set works on it,
   * but add or remove throws UnsupportedOperationException.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders = new java.util.HashMap<>();
  /**
   * Holds one instance per strategy class, so every caller that looks up a given strategy gets the
   * same object.
   */
  private static Map<Class<?>, Object> sStrategies = new java.util.HashMap<>();

  static {
    // Keys are matched by Class equality, which is exact: a subclass of one of these presenters
    // finds no entry and gets null.
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter$$ViewStateProvider());
    sViewStateProviders.put(ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter.class, new ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter$$ViewStateProvider());
    // Wrapping the binder in a list lets a fragment class carry several binders; each fragment
    // here has exactly one.
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment$$PresentersBinder()));
    sPresenterBinders.put(ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment.class, Arrays.<Object>asList(new ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment$$PresentersBinder()));
    // Each key is the class of the instance stored under it, so a strategy can be fetched by its
    // own class literal.
    sStrategies.put(moxy.viewstate.strategy.AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(moxy.viewstate.strategy.OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
  }

  /**
   * Returns the live map itself; no copy or unmodifiable view is made.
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
