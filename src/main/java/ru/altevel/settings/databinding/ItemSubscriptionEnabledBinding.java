/*
 * Wraps the item_subscription_enabled layout, whose root view is itself a RecyclerView, so callers
 * can inflate or adopt that view and reach the list through a typed field. Both inflate overloads
 * end in bind, which casts the root and builds the holder.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.altevel.settings.R;

public final class ItemSubscriptionEnabledBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView. Because the layout's root is the list itself, bind does
   * no child lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemSubscriptionEnabledBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than here. LayoutInflater returns the parent when
    // asked to attach, but bind needs the inflated root.
    View root = inflater.inflate(R.layout.item_subscription_enabled, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionEnabledBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the supplied view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemSubscriptionEnabledBinding((RecyclerView) rootView, recyclerView);
  }
}
