/*
 * Holds the two text views of one dialog_chestnii_znak_error_item row, a hint and a title, under a
 * LinearLayout root. inflate creates the row and optionally adds it to a parent. bind resolves
 * both children by id and throws a NullPointerException naming the first id it cannot find.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class DialogChestniiZnakErrorItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView errorHintText;

  public final TextView errorTitleText;

  private DialogChestniiZnakErrorItemBinding(LinearLayout rootView,
      TextView errorHintText, TextView errorTitleText) {
    this.rootView = rootView;
    this.errorHintText = errorHintText;
    this.errorTitleText = errorTitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChestniiZnakErrorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChestniiZnakErrorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root while still sizing its
    // layout params for parent. Attaching then happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chestnii_znak_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChestniiZnakErrorItemBinding bind(View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Ids are checked in this order, so when both text views are missing the message names
      // errorHintText.
      id = R.id.errorHintText;
      TextView errorHintText = ViewBindings.findChildViewById(rootView, id);
      if (errorHintText == null) {
        break missingId;
      }

      id = R.id.errorTitleText;
      TextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DialogChestniiZnakErrorItemBinding((LinearLayout) rootView, errorHintText,
          errorTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
