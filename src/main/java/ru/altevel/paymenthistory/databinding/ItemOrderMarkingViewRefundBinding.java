/*
 * Binds the item_order_marking_view_refund layout: an options image button and three text views
 * inside a ConstraintLayout root, which is also exposed as dataMatrixView. Inflation always ends
 * in bind, which checks the four children in declaration order and stops at the first missing one.
 * Because the check completes before the constructor runs, every public field of a returned
 * binding refers to a live view in the same hierarchy.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class ItemOrderMarkingViewRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dataMatrixOptionsButton;

  @NonNull
  public final TextView dataMatrixSellAnywayStatusTextView;

  @NonNull
  public final TextView dataMatrixStatusTextView;

  @NonNull
  public final TextView dataMatrixTextView;

  @NonNull
  public final ConstraintLayout dataMatrixView;

  private ItemOrderMarkingViewRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dataMatrixOptionsButton,
      @NonNull TextView dataMatrixSellAnywayStatusTextView,
      @NonNull TextView dataMatrixStatusTextView, @NonNull TextView dataMatrixTextView,
      @NonNull ConstraintLayout dataMatrixView) {
    this.rootView = rootView;
    this.dataMatrixOptionsButton = dataMatrixOptionsButton;
    this.dataMatrixSellAnywayStatusTextView = dataMatrixSellAnywayStatusTextView;
    this.dataMatrixStatusTextView = dataMatrixStatusTextView;
    this.dataMatrixTextView = dataMatrixTextView;
    this.dataMatrixView = dataMatrixView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMarkingViewRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMarkingViewRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the addView call below performs
    // the attaching, so inflation never attaches the root twice.
    View root = inflater.inflate(R.layout.item_order_marking_view_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMarkingViewRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches. If the first three views exist but
    // dataMatrixTextView does not, the loop breaks with id equal to R.id.dataMatrixTextView, and
    // that name ends up in the message.
    missingId: {
      id = R.id.dataMatrixOptionsButton;
      ImageView dataMatrixOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (dataMatrixOptionsButton == null) {
        break missingId;
      }

      id = R.id.dataMatrixSellAnywayStatusTextView;
      TextView dataMatrixSellAnywayStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataMatrixSellAnywayStatusTextView == null) {
        break missingId;
      }

      id = R.id.dataMatrixStatusTextView;
      TextView dataMatrixStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataMatrixStatusTextView == null) {
        break missingId;
      }

      id = R.id.dataMatrixTextView;
      TextView dataMatrixTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataMatrixTextView == null) {
        break missingId;
      }

      // The root doubles as dataMatrixView because child lookup never returns the root. Both this
      // cast and the one in the constructor call require the root to be a ConstraintLayout.
      ConstraintLayout dataMatrixView = (ConstraintLayout) rootView;

      return new ItemOrderMarkingViewRefundBinding((ConstraintLayout) rootView,
          dataMatrixOptionsButton, dataMatrixSellAnywayStatusTextView, dataMatrixStatusTextView,
          dataMatrixTextView, dataMatrixView);
    }
    // Reached only through a break, so id always names a view that this method failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
