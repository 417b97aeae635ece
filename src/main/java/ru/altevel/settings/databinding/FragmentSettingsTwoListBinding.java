/*
 * Binds the fragment_settings_two_list layout: a LinearLayout root with a header title, a header
 * LinearLayout, a SubscriptionBlockView, an empty-state view and a RecyclerView. Its shared views
 * use the same ids and types as the terminals binding, except the root, which is a LinearLayout
 * here. inflate builds the tree and passes it to bind, which returns a fully set binding or throws
 * on the first absent id.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SettingsEmptyView;
import ru.altevel.base.presentation.ui.views.SubscriptionBlockView;
import ru.altevel.settings.R;

public final class FragmentSettingsTwoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubscriptionBlockView blockView;

  @NonNull
  public final TextView fragmentSettingsDetailedHeaderTitle;

  /**
   * This field refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentSettingsParentLayout;

  @NonNull
  public final LinearLayout fragmentSettingsTerminalsHeaderCardView;

  @NonNull
  public final SettingsEmptyView noItems;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSettingsTwoListBinding(@NonNull LinearLayout rootView,
      @NonNull SubscriptionBlockView blockView,
      @NonNull TextView fragmentSettingsDetailedHeaderTitle,
      @NonNull LinearLayout fragmentSettingsParentLayout,
      @NonNull LinearLayout fragmentSettingsTerminalsHeaderCardView,
      @NonNull SettingsEmptyView noItems, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.fragmentSettingsDetailedHeaderTitle = fragmentSettingsDetailedHeaderTitle;
    this.fragmentSettingsParentLayout = fragmentSettingsParentLayout;
    this.fragmentSettingsTerminalsHeaderCardView = fragmentSettingsTerminalsHeaderCardView;
    this.noItems = noItems;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout attributes; the root is not added here
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_settings_two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTwoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with blockView, and the first null stops them. When
      // several views are absent, only the earliest one in this order is reported.
      id = R.id.blockView;
      SubscriptionBlockView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.fragment_settings_detailed_header_title;
      TextView fragmentSettingsDetailedHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsDetailedHeaderTitle == null) {
        break missingId;
      }

      // The root is cast partway through the lookups without touching id. A root other than a
      // LinearLayout throws ClassCastException here, once blockView and the header title have been
      // found.
      LinearLayout fragmentSettingsParentLayout = (LinearLayout) rootView;

      id = R.id.fragment_settings_terminals_header_card_view;
      LinearLayout fragmentSettingsTerminalsHeaderCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTerminalsHeaderCardView == null) {
        break missingId;
      }

      id = R.id.no_items;
      SettingsEmptyView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as fragmentSettingsParentLayout.
      return new FragmentSettingsTwoListBinding((LinearLayout) rootView, blockView,
          fragmentSettingsDetailedHeaderTitle, fragmentSettingsParentLayout,
          fragmentSettingsTerminalsHeaderCardView, noItems, recyclerView);
    }
    // For example, if recyclerView is the only absent view, every earlier check passes, id is left
    // as R.id.recyclerView, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
