/*
 * Gives typed access to the delete ImageView, the sum edit field and the value spinner of the
 * list_item_correction_nds layout, whose root is a LinearLayout. The inflate overloads produce the
 * tree and call bind, which finds the three children by id in declared order and builds the
 * instance only when none is missing.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;

public final class ListItemCorrectionNdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final QaslFloatingEditText ndsSumView;

  @NonNull
  public final QaslSpinnerView ndsValueView;

  private ListItemCorrectionNdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteButton, @NonNull QaslFloatingEditText ndsSumView,
      @NonNull QaslSpinnerView ndsValueView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.ndsSumView = ndsSumView;
    this.ndsValueView = ndsValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCorrectionNdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCorrectionNdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be created from it;
    // the root joins the parent only through the addView below, when requested.
    View root = inflater.inflate(R.layout.list_item_correction_nds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCorrectionNdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ndsSumView;
      QaslFloatingEditText ndsSumView = ViewBindings.findChildViewById(rootView, id);
      if (ndsSumView == null) {
        break missingId;
      }

      id = R.id.ndsValueView;
      QaslSpinnerView ndsValueView = ViewBindings.findChildViewById(rootView, id);
      if (ndsValueView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; a root that is not a
      // LinearLayout makes this cast throw ClassCastException.
      return new ListItemCorrectionNdsBinding((LinearLayout) rootView, deleteButton, ndsSumView,
          ndsValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
