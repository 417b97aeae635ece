/*
 * Binds the seven required views of the order footer layout, whose root is a ConstraintLayout, to
 * typed fields. inflate creates the tree from the layout resource, attaches it to the given parent
 * only on request, and hands it to bind. bind resolves the children by id in a fixed order and
 * builds the binding only when all are present, so a partial binding never exists. The first
 * missing child ends the lookup and produces an exception naming its resource id, while a child of
 * the wrong class fails at the typed assignment.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class ItemOrderFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountHeaderTextView;

  @NonNull
  public final TextView discountValueTextView;

  @NonNull
  public final Space divider;

  @NonNull
  public final TextView offsetAdvanceTitleTextView;

  @NonNull
  public final TextView offsetAdvanceValueTextView;

  @NonNull
  public final TextView presumHeaderTextView;

  @NonNull
  public final TextView presumValueTextView;

  private ItemOrderFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountHeaderTextView, @NonNull TextView discountValueTextView,
      @NonNull Space divider, @NonNull TextView offsetAdvanceTitleTextView,
      @NonNull TextView offsetAdvanceValueTextView, @NonNull TextView presumHeaderTextView,
      @NonNull TextView presumValueTextView) {
    this.rootView = rootView;
    this.discountHeaderTextView = discountHeaderTextView;
    this.discountValueTextView = discountValueTextView;
    this.divider = divider;
    this.offsetAdvanceTitleTextView = offsetAdvanceTitleTextView;
    this.offsetAdvanceValueTextView = offsetAdvanceValueTextView;
    this.presumHeaderTextView = presumHeaderTextView;
    this.presumValueTextView = presumValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the footer root itself; attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.item_order_footer, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order. If divider and presumValueTextView are both missing, the
    // block exits at divider with id set to R.id.divider, and the later views are never looked up.
    missingId: {
      id = R.id.discountHeaderTextView;
      TextView discountHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountHeaderTextView == null) {
        break missingId;
      }

      id = R.id.discountValueTextView;
      TextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a Space, so the view with this id must be a Space or the assignment
      // throws ClassCastException.
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.offsetAdvanceTitleTextView;
      TextView offsetAdvanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (offsetAdvanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.offsetAdvanceValueTextView;
      TextView offsetAdvanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (offsetAdvanceValueTextView == null) {
        break missingId;
      }

      id = R.id.presumHeaderTextView;
      TextView presumHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (presumHeaderTextView == null) {
        break missingId;
      }

      id = R.id.presumValueTextView;
      TextView presumValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (presumValueTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout's root has a different
      // type.
      return new ItemOrderFooterBinding((ConstraintLayout) rootView, discountHeaderTextView,
          discountValueTextView, divider, offsetAdvanceTitleTextView, offsetAdvanceValueTextView,
          presumHeaderTextView, presumValueTextView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
