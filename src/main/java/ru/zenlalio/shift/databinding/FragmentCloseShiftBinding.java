/*
 * Wraps the fragment_close_shift layout so that its views are reachable as typed fields. These
 * include text fields, a SigmaActionButton, a SigmaToolbar, two LinearLayouts, an image and a
 * plain View. Four child blocks are held as nested ItemShiftInfoBinding objects. The inflate
 * overloads create the view tree and pass it to bind. bind looks up every id in constructor order
 * and builds the binding only when all fifteen children are present. The first missing one stops
 * the lookup and is reported by name in a NullPointerException.
 */
package ru.zenlalio.shift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.shift.R;
import ru.altevel.base.presentation.ui.views.SigmaToolbar;
import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton;

public final class FragmentCloseShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierDateTextView;

  @NonNull
  public final TextView cashierTextView;

  @NonNull
  public final SigmaActionButton closeShiftButton;

  /**
   * Incomes, outcomes, returns and sells are held as nested bindings made from the found view, so
   * a caller reaches their inner views through these fields, not through this class.
   */
  @NonNull
  public final ItemShiftInfoBinding incomesView;

  @NonNull
  public final TextView notSentOfd;

  @NonNull
  public final TextView notSentOfdCount;

  /**
   * Typed as a plain View, so only View members such as click listeners are usable on it without a
   * cast.
   */
  @NonNull
  public final View ofdClicker;

  @NonNull
  public final ImageView ofdIcon;

  @NonNull
  public final ItemShiftInfoBinding outcomesView;

  @NonNull
  public final ItemShiftInfoBinding returnsView;

  @NonNull
  public final ItemShiftInfoBinding sellsView;

  @NonNull
  public final LinearLayout shiftInfoView;

  @NonNull
  public final TextView sumInRegister;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final SigmaToolbar topbarView;

  private FragmentCloseShiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashierDateTextView, @NonNull TextView cashierTextView,
      @NonNull SigmaActionButton closeShiftButton, @NonNull ItemShiftInfoBinding incomesView,
      @NonNull TextView notSentOfd, @NonNull TextView notSentOfdCount, @NonNull View ofdClicker,
      @NonNull ImageView ofdIcon, @NonNull ItemShiftInfoBinding outcomesView,
      @NonNull ItemShiftInfoBinding returnsView, @NonNull ItemShiftInfoBinding sellsView,
      @NonNull LinearLayout shiftInfoView, @NonNull TextView sumInRegister,
      @NonNull LinearLayout topView, @NonNull SigmaToolbar topbarView) {
    this.rootView = rootView;
    this.cashierDateTextView = cashierDateTextView;
    this.cashierTextView = cashierTextView;
    this.closeShiftButton = closeShiftButton;
    this.incomesView = incomesView;
    this.notSentOfd = notSentOfd;
    this.notSentOfdCount = notSentOfdCount;
    this.ofdClicker = ofdClicker;
    this.ofdIcon = ofdIcon;
    this.outcomesView = outcomesView;
    this.returnsView = returnsView;
    this.sellsView = sellsView;
    this.shiftInfoView = shiftInfoView;
    this.sumInRegister = sumInRegister;
    this.topView = topView;
    this.topbarView = topbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_close_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseShiftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in constructor order, and the first null skips the rest. If several views
      // are missing, only the earliest in this order is reported.
      id = R.id.cashierDateTextView;
      TextView cashierDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashierDateTextView == null) {
        break missingId;
      }

      id = R.id.cashierTextView;
      TextView cashierTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashierTextView == null) {
        break missingId;
      }

      id = R.id.closeShiftButton;
      SigmaActionButton closeShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (closeShiftButton == null) {
        break missingId;
      }

      id = R.id.incomesView;
      View incomesView = ViewBindings.findChildViewById(rootView, id);
      if (incomesView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any later id is
      // looked up; only the nested binding is kept, not the raw View.
      ItemShiftInfoBinding binding_incomesView = ItemShiftInfoBinding.bind(incomesView);

      id = R.id.notSentOfd;
      TextView notSentOfd = ViewBindings.findChildViewById(rootView, id);
      if (notSentOfd == null) {
        break missingId;
      }

      id = R.id.notSentOfdCount;
      TextView notSentOfdCount = ViewBindings.findChildViewById(rootView, id);
      if (notSentOfdCount == null) {
        break missingId;
      }

      id = R.id.ofdClicker;
      View ofdClicker = ViewBindings.findChildViewById(rootView, id);
      if (ofdClicker == null) {
        break missingId;
      }

      id = R.id.ofdIcon;
      ImageView ofdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ofdIcon == null) {
        break missingId;
      }

      id = R.id.outcomesView;
      View outcomesView = ViewBindings.findChildViewById(rootView, id);
      if (outcomesView == null) {
        break missingId;
      }
      // Same pattern as incomesView: the found view is wrapped immediately and only the wrapper is
      // passed to the constructor.
      ItemShiftInfoBinding binding_outcomesView = ItemShiftInfoBinding.bind(outcomesView);

      id = R.id.returnsView;
      View returnsView = ViewBindings.findChildViewById(rootView, id);
      if (returnsView == null) {
        break missingId;
      }
      // The returns block is wrapped the same way before the sells lookup runs.
      ItemShiftInfoBinding binding_returnsView = ItemShiftInfoBinding.bind(returnsView);

      id = R.id.sellsView;
      View sellsView = ViewBindings.findChildViewById(rootView, id);
      if (sellsView == null) {
        break missingId;
      }
      // The last of the four nested blocks; the remaining lookups are plain views.
      ItemShiftInfoBinding binding_sellsView = ItemShiftInfoBinding.bind(sellsView);

      id = R.id.shiftInfoView;
      LinearLayout shiftInfoView = ViewBindings.findChildViewById(rootView, id);
      if (shiftInfoView == null) {
        break missingId;
      }

      id = R.id.sumInRegister;
      TextView sumInRegister = ViewBindings.findChildViewById(rootView, id);
      if (sumInRegister == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topbarView;
      SigmaToolbar topbarView = ViewBindings.findChildViewById(rootView, id);
      if (topbarView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentCloseShiftBinding((LinearLayout) rootView, cashierDateTextView,
          cashierTextView, closeShiftButton, binding_incomesView, notSentOfd, notSentOfdCount,
          ofdClicker, ofdIcon, binding_outcomesView, binding_returnsView, binding_sellsView,
          shiftInfoView, sumInRegister, topView, topbarView);
    }
    // getResourceName gives the id in package:type/name form, so the message points at the exact
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
