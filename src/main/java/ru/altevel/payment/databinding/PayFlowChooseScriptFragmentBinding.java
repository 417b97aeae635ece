/*
 * Holds typed references to the views of the pay_flow_choose_script_fragment layout so callers
 * reach them without repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind finds each required child by id and then either builds the binding or throws an
 * exception naming the first id it could not find. A built binding keeps the root and all eleven
 * children as final fields, so every reference stays tied to the one tree it was bound from.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.payment.R;

public final class PayFlowChooseScriptFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is typed ConstraintLayout because
   * bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout destinationGroup;

  /**
   * Typed as plain View because bind only needs a view with this id, not any particular subclass.
   */
  @NonNull
  public final View electronicDivider;

  /**
   * Both electronic receipt controls, this layout and the Button below, are required, so the
   * layout must contain both for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout electronicReceiptButtonActive;

  @NonNull
  public final Button electronicReceiptButtonInactive;

  @NonNull
  public final ImageView electronicReceiptDestinationImage;

  @NonNull
  public final TextView electronicReceiptDestinationText;

  @NonNull
  public final RecyclerView payFlowScriptRecyclerView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and each instance holds views that
   * were all found.
   */
  private PayFlowChooseScriptFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout destinationGroup, @NonNull View electronicDivider,
      @NonNull ConstraintLayout electronicReceiptButtonActive,
      @NonNull Button electronicReceiptButtonInactive,
      @NonNull ImageView electronicReceiptDestinationImage,
      @NonNull TextView electronicReceiptDestinationText,
      @NonNull RecyclerView payFlowScriptRecyclerView, @NonNull LinearLayout progressView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView switchLabel,
      @NonNull LinearLayout switchLayout) {
    this.rootView = rootView;
    this.destinationGroup = destinationGroup;
    this.electronicDivider = electronicDivider;
    this.electronicReceiptButtonActive = electronicReceiptButtonActive;
    this.electronicReceiptButtonInactive = electronicReceiptButtonInactive;
    this.electronicReceiptDestinationImage = electronicReceiptDestinationImage;
    this.electronicReceiptDestinationText = electronicReceiptDestinationText;
    this.payFlowScriptRecyclerView = payFlowScriptRecyclerView;
    this.progressView = progressView;
    this.switchCompat = switchCompat;
    this.switchLabel = switchLabel;
    this.switchLayout = switchLayout;
  }

  /**
   * Returns the same root instance that bind received, which is the view a host would display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes on the XML root are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static PayFlowChooseScriptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies
   * LayoutParams; with true, inflate would return the parent instead of the layout root, and bind
   * would search the wrong tree.
   */
  @NonNull
  public static PayFlowChooseScriptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_flow_choose_script_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labelled block; the first null lookup
   * breaks out, and code after the block turns that into an error. For example, if the layout
   * lacks progressView but has the seven ids checked before it, the break happens at that check
   * and the message names progressView.
   */
  @NonNull
  public static PayFlowChooseScriptFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it identifies exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.destinationGroup;
      LinearLayout destinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationGroup == null) {
        break missingId;
      }

      id = R.id.electronicDivider;
      View electronicDivider = ViewBindings.findChildViewById(rootView, id);
      if (electronicDivider == null) {
        break missingId;
      }

      id = R.id.electronic_receipt_button_active;
      ConstraintLayout electronicReceiptButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (electronicReceiptButtonActive == null) {
        break missingId;
      }

      id = R.id.electronic_receipt_button_inactive;
      Button electronicReceiptButtonInactive = ViewBindings.findChildViewById(rootView, id);
      if (electronicReceiptButtonInactive == null) {
        break missingId;
      }

      id = R.id.electronic_receipt_destination_image;
      ImageView electronicReceiptDestinationImage = ViewBindings.findChildViewById(rootView, id);
      if (electronicReceiptDestinationImage == null) {
        break missingId;
      }

      id = R.id.electronic_receipt_destination_text;
      TextView electronicReceiptDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (electronicReceiptDestinationText == null) {
        break missingId;
      }

      id = R.id.pay_flow_script_recycler_view;
      RecyclerView payFlowScriptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payFlowScriptRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.switchLabel;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root of the layout is not a ConstraintLayout.
      return new PayFlowChooseScriptFragmentBinding((ConstraintLayout) rootView, destinationGroup,
          electronicDivider, electronicReceiptButtonActive, electronicReceiptButtonInactive,
          electronicReceiptDestinationImage, electronicReceiptDestinationText,
          payFlowScriptRecyclerView, progressView, switchCompat, switchLabel, switchLayout);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name
    // so the message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
