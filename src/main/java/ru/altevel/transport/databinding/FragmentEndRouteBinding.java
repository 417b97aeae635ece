/*
 * Holds typed references to the views of the fragment_end_route layout: a LinearLayout root with a
 * top bar, an icon, a register sum, an end-route button and six rows of the same shift-info shape.
 * bind looks up every child by ID in a fixed order. Each of the six rows is wrapped in its own
 * ItemShiftInfoTmpBinding, so a row missing one of its inner text views throws from that nested
 * bind. inflate always routes through bind, so every public field of a returned binding is
 * non-null.
 */
package ru.altevel.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.transport.R;

public final class FragmentEndRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is one of six rows that share the item_shift_info_tmp structure. Each row exposes a key,
   * a value and two sub key/value pairs through ItemShiftInfoTmpBinding.
   */
  @NonNull
  public final ItemShiftInfoTmpBinding cashierView;

  @NonNull
  public final ItemShiftInfoTmpBinding dateView;

  @NonNull
  public final Button endRouteButton;

  @NonNull
  public final ItemShiftInfoTmpBinding incomesView;

  @NonNull
  public final ItemShiftInfoTmpBinding outcomesView;

  @NonNull
  public final ItemShiftInfoTmpBinding refundsView;

  @NonNull
  public final ItemShiftInfoTmpBinding sellsView;

  @NonNull
  public final TextView sumInRegister;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ImageTextView topbarView;

  @NonNull
  public final ImageView transportIcon;

  private FragmentEndRouteBinding(@NonNull LinearLayout rootView,
      @NonNull ItemShiftInfoTmpBinding cashierView, @NonNull ItemShiftInfoTmpBinding dateView,
      @NonNull Button endRouteButton, @NonNull ItemShiftInfoTmpBinding incomesView,
      @NonNull ItemShiftInfoTmpBinding outcomesView, @NonNull ItemShiftInfoTmpBinding refundsView,
      @NonNull ItemShiftInfoTmpBinding sellsView, @NonNull TextView sumInRegister,
      @NonNull LinearLayout topView, @NonNull ImageTextView topbarView,
      @NonNull ImageView transportIcon) {
    this.rootView = rootView;
    this.cashierView = cashierView;
    this.dateView = dateView;
    this.endRouteButton = endRouteButton;
    this.incomesView = incomesView;
    this.outcomesView = outcomesView;
    this.refundsView = refundsView;
    this.sellsView = sellsView;
    this.sumInRegister = sumInRegister;
    this.topView = topView;
    this.topbarView = topbarView;
    this.transportIcon = transportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_end_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id keeps the
    // ID that failed. Lookups are in ID-name order, so the first missing name in that order is the
    // one reported.
    missingId: {
      id = R.id.cashierView;
      View cashierView = ViewBindings.findChildViewById(rootView, id);
      if (cashierView == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup. An incomplete row therefore throws its own
      // missing-ID error before endRouteButton and the later views here are checked.
      ItemShiftInfoTmpBinding binding_cashierView = ItemShiftInfoTmpBinding.bind(cashierView);

      id = R.id.dateView;
      View dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      ItemShiftInfoTmpBinding binding_dateView = ItemShiftInfoTmpBinding.bind(dateView);

      id = R.id.endRouteButton;
      Button endRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (endRouteButton == null) {
        break missingId;
      }

      id = R.id.incomesView;
      View incomesView = ViewBindings.findChildViewById(rootView, id);
      if (incomesView == null) {
        break missingId;
      }
      ItemShiftInfoTmpBinding binding_incomesView = ItemShiftInfoTmpBinding.bind(incomesView);

      id = R.id.outcomesView;
      View outcomesView = ViewBindings.findChildViewById(rootView, id);
      if (outcomesView == null) {
        break missingId;
      }
      ItemShiftInfoTmpBinding binding_outcomesView = ItemShiftInfoTmpBinding.bind(outcomesView);

      id = R.id.refundsView;
      View refundsView = ViewBindings.findChildViewById(rootView, id);
      if (refundsView == null) {
        break missingId;
      }
      ItemShiftInfoTmpBinding binding_refundsView = ItemShiftInfoTmpBinding.bind(refundsView);

      id = R.id.sellsView;
      View sellsView = ViewBindings.findChildViewById(rootView, id);
      if (sellsView == null) {
        break missingId;
      }
      ItemShiftInfoTmpBinding binding_sellsView = ItemShiftInfoTmpBinding.bind(sellsView);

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
      ImageTextView topbarView = ViewBindings.findChildViewById(rootView, id);
      if (topbarView == null) {
        break missingId;
      }

      id = R.id.transportIcon;
      ImageView transportIcon = ViewBindings.findChildViewById(rootView, id);
      if (transportIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Arguments are positional and six of them
      // share the ItemShiftInfoTmpBinding type, so swapping two rows here would still compile but
      // put the wrong row in a field.
      return new FragmentEndRouteBinding((LinearLayout) rootView, binding_cashierView,
          binding_dateView, endRouteButton, binding_incomesView, binding_outcomesView,
          binding_refundsView, binding_sellsView, sumInRegister, topView, topbarView, transportIcon);
    }
    // This is reached only through a break. id still holds the last ID tried: for example, a
    // missing refundsView is reported by that name even though cashierView through outcomesView
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
