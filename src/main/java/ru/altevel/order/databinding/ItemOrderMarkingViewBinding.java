/*
 * Binds the data matrix marking item layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree, attaches it to the parent only on request, and passes it to bind. bind
 * resolves four children by id and stops at the first one missing. dataMatrixView is not looked up
 * at all: it is the root itself, so rootView and dataMatrixView refer to the same object. Each
 * lookup assigns to a typed field, so a child of the wrong class fails with a cast exception
 * rather than the missing-view message.
 */
package ru.altevel.order.databinding;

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

import ru.altevel.order.R;

public final class ItemOrderMarkingViewBinding implements ViewBinding {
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

  private ItemOrderMarkingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dataMatrixOptionsButton, @NonNull TextView dataMatrixSellAnywayStatusTextView,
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
  public static ItemOrderMarkingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMarkingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so the inflater returns the marking view root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_order_marking_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMarkingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup exits with id naming that child. For example, if dataMatrixStatusTextView is
    // absent, id is R.id.dataMatrixStatusTextView and the two views found before it are dropped.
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

      // The root doubles as the dataMatrixView field, so no lookup can fail for it; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout dataMatrixView = (ConstraintLayout) rootView;

      // rootView and dataMatrixView are passed as the same object, so getRoot() and dataMatrixView
      // return one view.
      return new ItemOrderMarkingViewBinding((ConstraintLayout) rootView, dataMatrixOptionsButton,
          dataMatrixSellAnywayStatusTextView, dataMatrixStatusTextView, dataMatrixTextView,
          dataMatrixView);
    }
    // The numeric id is resolved to its resource name so the exception identifies which of the
    // four looked-up children was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
