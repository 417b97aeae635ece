/*
 * Builds three static lookup tables for the Moxy MVP library's payment screens in one static
 * initializer, which runs when the class is first loaded. The tables map presenter class to
 * view-state provider, fragment class to a list of presenter binders, and strategy class to a
 * shared strategy instance. The getters return the maps themselves, not copies, so a change made
 * by one caller is seen by every later one. A class with no entry makes a get on the matching map
 * return null.
 */
package ru.altevel.payment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.payment.presentation.presenter.AtolPayPresenter;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter$$ViewStateProvider;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment$$PresentersBinder;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment$$PresentersBinder;

/**
* Call getPresenterBinders method to get {@link moxy.MvpPresenter} binders
*/
public final class MoxyReflector {
    /**
     * Keyed by presenter class. This map is created at its declaration, while the other two are
     * created inside the static block; all three are filled before any getter can run.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	/**
	 * Each value is a list with one element per binder; every fragment registered below has
	 * exactly one.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Keyed by strategy class; each value is an instance of that same class.
	 */
	private static Map<Class<?>, Object> sStrategies;
    
	static {
        // Nine presenters are registered; each key is paired with the view-state provider whose
        // name carries the same presenter name.
        sViewStateProviders.put(AtolPayPresenter.class, new AtolPayPresenter$$ViewStateProvider());
		sViewStateProviders.put(DigitalReceiptPresenter.class, new DigitalReceiptPresenter$$ViewStateProvider());
		sViewStateProviders.put(OperationDonePresenter.class, new OperationDonePresenter$$ViewStateProvider());
		sViewStateProviders.put(PayFlowBonusBallsPresenter.class, new PayFlowBonusBallsPresenter$$ViewStateProvider());
		sViewStateProviders.put(PayFlowCardPresenter.class, new PayFlowCardPresenter$$ViewStateProvider());
		sViewStateProviders.put(PayFlowCashDonePresenter.class, new PayFlowCashDonePresenter$$ViewStateProvider());
		sViewStateProviders.put(PayFlowCashInputPresenter.class, new PayFlowCashInputPresenter$$ViewStateProvider());
		sViewStateProviders.put(PayFlowChooseScriptPresenter.class, new PayFlowChooseScriptPresenter$$ViewStateProvider());
		sViewStateProviders.put(PayFlowQrCodePresenter.class, new PayFlowQrCodePresenter$$ViewStateProvider());
		sPresenterBinders = new HashMap<>();
		// Arrays.asList over an Object array gives a fixed-size list, so later code can replace a
		// binder but cannot add or remove one for this fragment without an
		// UnsupportedOperationException.
		sPresenterBinders.put(AtolPayFragment.class, Arrays.asList(new Object[]{
            new AtolPayFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(DigitalReceiptFragment.class, Arrays.asList(new Object[]{
            new DigitalReceiptFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(OperationDoneFragment.class, Arrays.asList(new Object[]{
            new OperationDoneFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(PayFlowBonusBallsFragment.class, Arrays.asList(new Object[]{
            new PayFlowBonusBallsFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(PayFlowCardFragment.class, Arrays.asList(new Object[]{
            new PayFlowCardFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(PayFlowCashDoneFragment.class, Arrays.asList(new Object[]{
            new PayFlowCashDoneFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(PayFlowCashInputFragment.class, Arrays.asList(new Object[]{
            new PayFlowCashInputFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(PayFlowChooseScriptFragment.class, Arrays.asList(new Object[]{
            new PayFlowChooseScriptFragment$$PresentersBinder()
        }));
		sPresenterBinders.put(PayFlowQrCodeFragment.class, Arrays.asList(new Object[]{
            new PayFlowQrCodeFragment$$PresentersBinder()
        }));
		// One instance per strategy class, so every lookup of, for example, SkipStrategy returns
		// the same shared object.
		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}
    
    /**
     * Returns the live HashMap. It is not synchronized, so writing to it from several threads
     * needs outside locking.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
		return sViewStateProviders;
	}
    
	/**
	 * Same live-map rule; the lists inside stay fixed-size.
	 */
	public static Map<Class<?>, List<Object>> getPresenterBinders() {
		return sPresenterBinders;
	}
    
	/**
	 * Same live-map rule; callers share the strategy instances held in it.
	 */
	public static Map<Class<?>, Object> getStrategies() {
		return sStrategies;
	}
}
