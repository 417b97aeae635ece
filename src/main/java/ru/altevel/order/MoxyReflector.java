/*
 * Holds three lookup tables for the Moxy library, built once when the class is first initialized.
 * The first maps each presenter class to its view state provider, the second maps each fragment
 * class to its list of presenter binders, and the third maps each strategy class to a strategy
 * object. Static initializers run in textual order, so each map exists before its block fills it,
 * and after class loading no code here changes the contents. The getters hand out the maps
 * themselves, so any write by one caller is seen by every later caller.
 */
package ru.altevel.order;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter;
import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment$$PresentersBinder;
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter;
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.divide.presenter.DivideOrderWeightPresenter;
import ru.altevel.order.presentation.divide.presenter.DivideOrderWeightPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment$$PresentersBinder;
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter;
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment$$PresentersBinder;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment$$PresentersBinder;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment$$PresentersBinder;
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter;
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment$$PresentersBinder;
import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment$$PresentersBinder;
import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment$$PresentersBinder;
import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter;
import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment$$PresentersBinder;
import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter;
import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment$$PresentersBinder;
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter;
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter$$ViewStateProvider;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment$$PresentersBinder;

/**
 * Registry of Moxy view state providers per presenter, presenter binders per fragment
 * and view state strategies for this module.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class MoxyReflector {
  // Keyed by presenter class and holds 12 entries, one per presenter. It is initialized at its
  // declaration, which runs before the first static block below, so the puts there never meet a
  // null map.
  private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

  // Keyed by fragment class and assigned inside the second static block rather than at its
  // declaration. A static block placed above that one would read null here.
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  // Keyed by each strategy's own class, with one instance per class that every lookup shares.
  private static Map<Class<?>, Object> sStrategies;

  static {
    // HashMap.get returns null for a presenter class missing from this map, so a presenter without
    // an entry gets no view state provider from this registry.
    sViewStateProviders.put(DeferredOrdersPresenter.class, new DeferredOrdersPresenter$$ViewStateProvider());

    sViewStateProviders.put(DivideDialogPresenter.class, new DivideDialogPresenter$$ViewStateProvider());

    // DivideOrderWeightPresenter has no fragment of matching name in the binder map. The two maps
    // are filled independently, and they differ in size, 12 presenters against 11 fragments.
    sViewStateProviders.put(DivideOrderWeightPresenter.class, new DivideOrderWeightPresenter$$ViewStateProvider());

    sViewStateProviders.put(NewOrderPresenter.class, new NewOrderPresenter$$ViewStateProvider());

    sViewStateProviders.put(OrderCancelWithdrawPresenter.class, new OrderCancelWithdrawPresenter$$ViewStateProvider());

    sViewStateProviders.put(OrderCommentPresenter.class, new OrderCommentPresenter$$ViewStateProvider());

    sViewStateProviders.put(AdvanceSumInputPresenter.class, new AdvanceSumInputPresenter$$ViewStateProvider());

    sViewStateProviders.put(CreditPaymentInputAmountPresenter.class, new CreditPaymentInputAmountPresenter$$ViewStateProvider());

    sViewStateProviders.put(InstallmentPaymentInputAmountPresenter.class, new InstallmentPaymentInputAmountPresenter$$ViewStateProvider());

    sViewStateProviders.put(InputPrepaymentAmountPresenter.class, new InputPrepaymentAmountPresenter$$ViewStateProvider());

    sViewStateProviders.put(ReplacementPresenter.class, new ReplacementPresenter$$ViewStateProvider());

    sViewStateProviders.put(DividedBySnoOrdersPresenter.class, new DividedBySnoOrdersPresenter$$ViewStateProvider());
  }

  static {
    // Each value put here is a one-element list from Arrays.asList. That list has a fixed size, so
    // adding a second binder to an existing entry's list throws UnsupportedOperationException.
    sPresenterBinders = new HashMap<>();

    // For example, getPresenterBinders().get(DeferredOrdersDialogFragment.class) returns a list of
    // size one holding this binder.
    sPresenterBinders.put(DeferredOrdersDialogFragment.class, Arrays.<Object>asList(new DeferredOrdersDialogFragment$$PresentersBinder()));

    sPresenterBinders.put(DivideDialogFragment.class, Arrays.<Object>asList(new DivideDialogFragment$$PresentersBinder()));

    sPresenterBinders.put(OrderCancelWithdrawFragment.class, Arrays.<Object>asList(new OrderCancelWithdrawFragment$$PresentersBinder()));

    sPresenterBinders.put(OrderCommentFragment.class, Arrays.<Object>asList(new OrderCommentFragment$$PresentersBinder()));

    sPresenterBinders.put(OrderFragment.class, Arrays.<Object>asList(new OrderFragment$$PresentersBinder()));

    sPresenterBinders.put(AdvanceSumInputFragment.class, Arrays.<Object>asList(new AdvanceSumInputFragment$$PresentersBinder()));

    sPresenterBinders.put(CreditPaymentInputAmountDialogFragment.class, Arrays.<Object>asList(new CreditPaymentInputAmountDialogFragment$$PresentersBinder()));

    sPresenterBinders.put(InstallmentAmountDialogFragment.class, Arrays.<Object>asList(new InstallmentAmountDialogFragment$$PresentersBinder()));

    sPresenterBinders.put(InputCustomPaymentAmountDialogFragment.class, Arrays.<Object>asList(new InputCustomPaymentAmountDialogFragment$$PresentersBinder()));

    sPresenterBinders.put(ReplacementDialogFragment.class, Arrays.<Object>asList(new ReplacementDialogFragment$$PresentersBinder()));

    // This is the last of 11 fragment entries. A second put for a class already present would
    // replace its earlier list rather than merge with it.
    sPresenterBinders.put(DividedBySnoOrdersDialogFragment.class, Arrays.<Object>asList(new DividedBySnoOrdersDialogFragment$$PresentersBinder()));
  }

  static {
    // Holds five strategies. Unlike the other two maps, it is keyed by library classes rather than
    // by classes of this module.
    sStrategies = new HashMap<>();

    // Each strategy is created once here, so every lookup of AddToEndSingleStrategy.class returns
    // this same object.
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    sStrategies.put(SingleStateStrategy.class, new SingleStateStrategy());
    sStrategies.put(SkipStrategy.class, new SkipStrategy());
  }

  // Returns the live map rather than a copy, so changes made through this reference affect what
  // every other reader sees.
  public static Map<Class<?>, Object> getViewStateProviders() {
    return sViewStateProviders;
  }

  // The list elements are typed as Object, so callers must cast each binder before using it.
  public static Map<Class<?>, List<Object>> getPresenterBinders() {
    return sPresenterBinders;
  }

  // Follows the same live-map behaviour as the other getters, and a class absent from the map
  // yields null on get.
  public static Map<Class<?>, Object> getStrategies() {
    return sStrategies;
  }
}
