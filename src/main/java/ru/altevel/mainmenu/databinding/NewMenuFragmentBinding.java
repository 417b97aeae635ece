/*
 * Binds the new_menu_fragment screen: a ConstraintLayout root containing a RecyclerView, a
 * NestedScrollView, a progress FrameLayout, a StoriesPreviewView and four included sub-layouts.
 * Included parts are exposed as their own binding objects, created by handing each include's root
 * to that class's bind, so one call here validates the whole nested tree. Lookups run in field
 * order and the first failure, at any depth, ends binding with an exception.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;
import ru.altevel.marketing.presentation.stories.StoriesPreviewView;

public final class NewMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included empty-goods block; its children are reached through this object, for
   * example emptyGoodsLayout.emptyGoodsCreateButton.
   */
  @NonNull
  public final NewMenuFragmentEmptyItemsBinding emptyGoodsLayout;

  @NonNull
  public final ViewTransportEmptyItemsBinding emptyTransportLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final NestedScrollView menuScrollView;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Distinct from shimmerLinearLayout: each wraps a different layout with its own
   * ShimmerFrameLayout.
   */
  @NonNull
  public final NewMenuShimmerBinding shimmerLayout;

  @NonNull
  public final NewMenuShimmerLinearBinding shimmerLinearLayout;

  @NonNull
  public final StoriesPreviewView storiesView;

  private NewMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewMenuFragmentEmptyItemsBinding emptyGoodsLayout,
      @NonNull ViewTransportEmptyItemsBinding emptyTransportLayout,
      @NonNull RecyclerView menuRecyclerView, @NonNull NestedScrollView menuScrollView,
      @NonNull FrameLayout progressLayout, @NonNull NewMenuShimmerBinding shimmerLayout,
      @NonNull NewMenuShimmerLinearBinding shimmerLinearLayout,
      @NonNull StoriesPreviewView storiesView) {
    this.rootView = rootView;
    this.emptyGoodsLayout = emptyGoodsLayout;
    this.emptyTransportLayout = emptyTransportLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.menuScrollView = menuScrollView;
    this.progressLayout = progressLayout;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLinearLayout = shimmerLinearLayout;
    this.storiesView = storiesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root joins parent through addView only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.new_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMenuFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order matters: nested bind calls run inline, so a child missing inside the
    // empty-goods include throws from NewMenuFragmentEmptyItemsBinding.bind before
    // menuRecyclerView or any later id is checked.
    missingId: {
      id = R.id.emptyGoodsLayout;
      // An include's root is found by the include's id and typed as a plain View, since the nested
      // bind performs its own cast.
      View emptyGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoodsLayout == null) {
        break missingId;
      }
      // Throws its own exception naming a view inside the include, for example emptyGoodsText,
      // rather than an id of this layout.
      NewMenuFragmentEmptyItemsBinding binding_emptyGoodsLayout = NewMenuFragmentEmptyItemsBinding.bind(emptyGoodsLayout);

      id = R.id.emptyTransportLayout;
      View emptyTransportLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransportLayout == null) {
        break missingId;
      }
      ViewTransportEmptyItemsBinding binding_emptyTransportLayout = ViewTransportEmptyItemsBinding.bind(emptyTransportLayout);

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuScrollView;
      NestedScrollView menuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Same nested pattern: NewMenuShimmerBinding.bind requires shimmer_view_container inside
      // this include and a LinearLayout as its root.
      NewMenuShimmerBinding binding_shimmerLayout = NewMenuShimmerBinding.bind(shimmerLayout);

      id = R.id.shimmerLinearLayout;
      View shimmerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinearLayout == null) {
        break missingId;
      }
      NewMenuShimmerLinearBinding binding_shimmerLinearLayout = NewMenuShimmerLinearBinding.bind(shimmerLinearLayout);

      id = R.id.storiesView;
      StoriesPreviewView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      // The root cast runs after every nested binding is built, so a wrong root type surfaces as
      // ClassCastException only at this point.
      return new NewMenuFragmentBinding((ConstraintLayout) rootView, binding_emptyGoodsLayout,
          binding_emptyTransportLayout, menuRecyclerView, menuScrollView, progressLayout,
          binding_shimmerLayout, binding_shimmerLinearLayout, storiesView);
    }
    // Only ids of this layout reach here; failures inside includes have already thrown from the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
