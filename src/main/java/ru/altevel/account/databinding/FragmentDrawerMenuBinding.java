/*
 * Binds the drawer menu fragment's layout: a ConstraintLayout root holding two banner views, two
 * dividers, a RecyclerView and two included sections, the footer and the header. bind looks each
 * one up by id under the root. For the included sections it finds the section's root and passes it
 * to ItemDrawerFooterBinding.bind or ItemDrawerHeaderBinding.bind, so those fields hold nested
 * bindings rather than views. inflate creates the tree from R.layout.fragment_drawer_menu and
 * always ends in bind.
 */
package ru.altevel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.R;
import ru.altevel.marketing.presentation.banners.BigBannerView;
import ru.altevel.marketing.presentation.banners.DrawerButtonBannerView;

public final class FragmentDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawerButtonBannerView bannerButtonView;

  @NonNull
  public final BigBannerView bannerView;

  /**
   * Typed as plain View, since only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * This is a nested binding, not a view: its getRoot is the included footer's root, and its own
   * fields give the exit and FAQ rows.
   */
  @NonNull
  public final ItemDrawerFooterBinding drawerFooterView;

  @NonNull
  public final ItemDrawerHeaderBinding drawerHeaderView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerButtonBannerView bannerButtonView, @NonNull BigBannerView bannerView,
      @NonNull View divider, @NonNull View divider2,
      @NonNull ItemDrawerFooterBinding drawerFooterView,
      @NonNull ItemDrawerHeaderBinding drawerHeaderView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerButtonView = bannerButtonView;
    this.bannerView = bannerView;
    this.divider = divider;
    this.divider2 = divider2;
    this.drawerFooterView = drawerFooterView;
    this.drawerHeaderView = drawerHeaderView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerMenuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bannerButtonView;
      DrawerButtonBannerView bannerButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bannerButtonView == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BigBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.drawerFooterView;
      // Only the included section's root is found here; its children are resolved by the nested
      // bind on the next step.
      View drawerFooterView = ViewBindings.findChildViewById(rootView, id);
      if (drawerFooterView == null) {
        break missingId;
      }
      // The nested bind runs before the header lookup. A view missing inside the footer therefore
      // throws from ItemDrawerFooterBinding with that inner id, before this method checks the
      // header or the list.
      ItemDrawerFooterBinding drawerFooterBinding = ItemDrawerFooterBinding.bind(drawerFooterView);

      id = R.id.drawerHeaderView;
      View drawerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderView == null) {
        break missingId;
      }
      // The header works the same way: a missing child such as nameTextView is reported by
      // ItemDrawerHeaderBinding.bind, not by the block below.
      ItemDrawerHeaderBinding drawerHeaderBinding = ItemDrawerHeaderBinding.bind(drawerHeaderView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups; any other root type
      // throws ClassCastException here.
      return new FragmentDrawerMenuBinding((ConstraintLayout) rootView, bannerButtonView,
          bannerView, divider, divider2, drawerFooterBinding, drawerHeaderBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
