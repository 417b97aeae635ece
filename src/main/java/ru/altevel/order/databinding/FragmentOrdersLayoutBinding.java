/*
 * Binds the views of the orders fragment layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up each of five
 * required children by id and builds the binding only if all of them are found. The root must be a
 * LinearLayout because bind casts it, and a missing child makes bind throw an exception that names
 * that child's resource id.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class FragmentOrdersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteAllButton;

  @NonNull
  public final ImageView emptyOrderImageView;

  @NonNull
  public final TextView emptyOrderViewMessage;

  @NonNull
  public final LinearLayout emptyPlaceholder;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  private FragmentOrdersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteAllButton, @NonNull ImageView emptyOrderImageView,
      @NonNull TextView emptyOrderViewMessage, @NonNull LinearLayout emptyPlaceholder,
      @NonNull RecyclerView ordersRecyclerView) {
    this.rootView = rootView;
    this.deleteAllButton = deleteAllButton;
    this.emptyOrderImageView = emptyOrderImageView;
    this.emptyOrderViewMessage = emptyOrderViewMessage;
    this.emptyPlaceholder = emptyPlaceholder;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout root rather than the parent, and
    // attaching is done by hand below. Passing the parent still lets layout params be generated
    // from it.
    View root = inflater.inflate(R.layout.fragment_orders_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of the labelled block with id still set to the id that failed.
    // For example, if emptyPlaceholder is absent, id holds R.id.emptyPlaceholder and the three
    // views already found are dropped.
    missingId: {
      id = R.id.deleteAllButton;
      Button deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.emptyOrderImageView;
      ImageView emptyOrderImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderImageView == null) {
        break missingId;
      }

      id = R.id.emptyOrderViewMessage;
      TextView emptyOrderViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderViewMessage == null) {
        break missingId;
      }

      id = R.id.emptyPlaceholder;
      LinearLayout emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentOrdersLayoutBinding((LinearLayout) rootView, deleteAllButton,
          emptyOrderImageView, emptyOrderViewMessage, emptyPlaceholder, ordersRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
