/*
 * Binds the six children of the view_operations_correction layout, five TextViews and a Button, to
 * typed fields. Unlike the bindings with a LinearLayout or ConstraintLayout root, its single
 * inflate adds the layout's content to a caller-supplied parent and then binds that parent itself,
 * so getRoot returns the parent rather than a view created from the layout.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class ViewOperationsCorrectionBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate, or whatever view was
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView incomeTextView;

  @NonNull
  public final Button makeCorrectionButton;

  @NonNull
  public final TextView outcomeTextView;

  @NonNull
  public final TextView titleIncomeTextView;

  @NonNull
  public final TextView titleOutcomeTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewOperationsCorrectionBinding(@NonNull View rootView,
      @NonNull TextView incomeTextView, @NonNull Button makeCorrectionButton,
      @NonNull TextView outcomeTextView, @NonNull TextView titleIncomeTextView,
      @NonNull TextView titleOutcomeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.incomeTextView = incomeTextView;
    this.makeCorrectionButton = makeCorrectionButton;
    this.outcomeTextView = outcomeTextView;
    this.titleIncomeTextView = titleIncomeTextView;
    this.titleOutcomeTextView = titleOutcomeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationsCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the inflated content has nowhere else to go, and it is the view that
    // bind searches and stores as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no separate addView step is
    // needed here.
    inflater.inflate(R.layout.view_operations_correction, parent);
    // bind receives parent itself, so parent becomes the stored root and the lookups run beneath
    // it.
    return bind(parent);
  }

  @NonNull
  public static ViewOperationsCorrectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.incomeTextView;
      TextView incomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (incomeTextView == null) {
        break missingId;
      }

      id = R.id.makeCorrectionButton;
      Button makeCorrectionButton = ViewBindings.findChildViewById(rootView, id);
      if (makeCorrectionButton == null) {
        break missingId;
      }

      id = R.id.outcomeTextView;
      TextView outcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (outcomeTextView == null) {
        break missingId;
      }

      id = R.id.titleIncomeTextView;
      TextView titleIncomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleIncomeTextView == null) {
        break missingId;
      }

      id = R.id.titleOutcomeTextView;
      TextView titleOutcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleOutcomeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // No cast is needed since the root field is a plain View, so any view type can be bound this
      // way.
      return new ViewOperationsCorrectionBinding(rootView, incomeTextView, makeCorrectionButton,
          outcomeTextView, titleIncomeTextView, titleOutcomeTextView, titleTextView);
    }
    // With several views absent, only the first in lookup order is named: if both outcomeTextView
    // and titleTextView are missing, the message carries the resource name of
    // R.id.outcomeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
