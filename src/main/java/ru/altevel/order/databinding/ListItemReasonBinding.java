/*
 * Wraps the inflated reason list row, a LinearLayout holding a check image and a reason text, and
 * gives callers typed access to both children. Either inflate overload creates the view from the
 * list_item_reason layout and hands it to bind, which looks up each child by id and builds the
 * binding. bind can also be called directly on a view inflated elsewhere. A layout lacking either
 * child makes bind throw rather than return a partial binding.
 */
package ru.altevel.order.databinding;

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

import ru.altevel.order.R;

/**
 * Reason list item layout
 */
public final class ListItemReasonBinding implements ViewBinding {
  /**
   * Layout root
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Check mark image
   */
  @NonNull
  public final ImageView checkImage;

  /**
   * Reason text view
   */
  @NonNull
  public final TextView reasonTv;

  private ListItemReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params suited to it. Attaching
    // is done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReasonBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id set, for the error message below.
    int id;
    // The image is searched before the text, so a row missing both reports checkImage, and
    // reasonTv is named only when the image was found.
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // The root itself is cast only after both lookups succeed, so a view that is not a
      // LinearLayout fails here with ClassCastException.
      return new ListItemReasonBinding((LinearLayout) rootView, checkImage, reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
