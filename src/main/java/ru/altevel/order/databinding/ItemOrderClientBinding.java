/*
 * Binds the three required views of the order client item layout to typed fields under a
 * LinearLayout root. inflate creates the tree from the layout, attaches it to the parent only on
 * request, and passes it to bind. bind resolves each child by id in turn and stops at the first
 * one that is absent. closeImageView is typed as the base module's ImageTextView, so the view with
 * that id must be that class for the generic lookup to return it without a cast failure.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.order.R;

public final class ItemOrderClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientBonusesTextView;

  @NonNull
  public final TextView clientNameEditText;

  @NonNull
  public final ImageTextView closeImageView;

  private ItemOrderClientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientBonusesTextView, @NonNull TextView clientNameEditText,
      @NonNull ImageTextView closeImageView) {
    this.rootView = rootView;
    this.clientBonusesTextView = clientBonusesTextView;
    this.clientNameEditText = clientNameEditText;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_order_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves the block with id naming the missing view. For example, if only
    // closeImageView is absent, id is R.id.closeImageView and the two text views already found are
    // discarded.
    missingId: {
      id = R.id.clientBonusesTextView;
      TextView clientBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientBonusesTextView == null) {
        break missingId;
      }

      id = R.id.clientNameEditText;
      TextView clientNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameEditText == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      // The lookup result is assigned to ImageTextView, so a view of another class with this id
      // fails with ClassCastException rather than returning null.
      ImageTextView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and this throws if the layout's root is anything else.
      return new ItemOrderClientBinding((LinearLayout) rootView, clientBonusesTextView,
          clientNameEditText, closeImageView);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
