/*
 * Binds the trial-tariff info dialog: a FrameLayout root with negative and OK buttons, a
 * RecyclerView of trial features, and header and footer texts. Both inflate overloads funnel into
 * bind. bind resolves each child by id under the root and only then calls the private constructor,
 * so a built binding always holds all five views. The class sets no listeners or adapter; callers
 * wire those through the public fields.
 */
package ru.altevel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.R;

public final class FragmentDialogTrialTariffInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button okButton;

  /**
   * Only the view is held here; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView trialFeaturesRecyclerView;

  @NonNull
  public final TextView trialInfoFooterTextView;

  @NonNull
  public final TextView trialInfoHeaderTextView;

  private FragmentDialogTrialTariffInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button negativeButton, @NonNull Button okButton,
      @NonNull RecyclerView trialFeaturesRecyclerView, @NonNull TextView trialInfoFooterTextView,
      @NonNull TextView trialInfoHeaderTextView) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.okButton = okButton;
    this.trialFeaturesRecyclerView = trialFeaturesRecyclerView;
    this.trialInfoFooterTextView = trialInfoFooterTextView;
    this.trialInfoHeaderTextView = trialInfoHeaderTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTrialTariffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTrialTariffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout params during inflation, but attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_trial_tariff_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTrialTariffInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Views are checked in the order negativeButton, okButton, trialFeaturesRecyclerView,
      // footer, then header. The first missing one stops the search, and its id is the one
      // reported.
      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.trialFeaturesRecyclerView;
      RecyclerView trialFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trialFeaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.trialInfoFooterTextView;
      TextView trialInfoFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (trialInfoFooterTextView == null) {
        break missingId;
      }

      id = R.id.trialInfoHeaderTextView;
      TextView trialInfoHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (trialInfoHeaderTextView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is the last check, so a wrong root type shows as
      // ClassCastException only once every child was found.
      return new FragmentDialogTrialTariffInfoBinding((FrameLayout) rootView, negativeButton,
          okButton, trialFeaturesRecyclerView, trialInfoFooterTextView, trialInfoHeaderTextView);
    }
    // getResourceName gives the full name, for example one ending in id/okButton when that button
    // is absent, and it becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
