/*
 * Connects the view_transport_empty_items layout to code through one required TextView. inflate
 * builds the tree and defers to bind, which finds the child, casts the root to LinearLayout and
 * wraps both. If the child is missing, bind throws a NullPointerException naming its resource id.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ViewTransportEmptyItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyGoodsListTextHint;

  private ViewTransportEmptyItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyGoodsListTextHint) {
    this.rootView = rootView;
    this.emptyGoodsListTextHint = emptyGoodsListTextHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransportEmptyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransportEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so a null parent with
    // attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.view_transport_empty_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransportEmptyItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // This is the only child looked up, so a missing-view failure here always names
      // emptyGoodsListTextHint.
      id = R.id.emptyGoodsListTextHint;
      TextView emptyGoodsListTextHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsListTextHint == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after the lookup succeeds, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-id error.
      return new ViewTransportEmptyItemsBinding((LinearLayout) rootView, emptyGoodsListTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
