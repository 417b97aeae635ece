/*
 * Binds the fragment_settins_scales layout: a LinearLayout root with a SubscriptionBlockView, a
 * devices TextView, an empty-state view under the no_scales id and a RecyclerView. inflate builds
 * the tree and hands it to bind. bind either returns a binding with all five fields set or throws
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

public final class FragmentSettinsScalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubscriptionBlockView blockView;

  @NonNull
  public final TextView devicesTextView;

  @NonNull
  public final LinearLayout fragmentSettingsParentLayout;

  /**
   * This field is bound from R.id.no_scales, not the no_items id the other bindings in this
   * package use, so the layout must keep this id.
   */
  @NonNull
  public final SettingsEmptyView noScales;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSettinsScalesBinding(@NonNull LinearLayout rootView,
      @NonNull SubscriptionBlockView blockView, @NonNull TextView devicesTextView,
      @NonNull LinearLayout fragmentSettingsParentLayout, @NonNull SettingsEmptyView noScales,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.devicesTextView = devicesTextView;
    this.fragmentSettingsParentLayout = fragmentSettingsParentLayout;
    this.noScales = noScales;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettinsScalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettinsScalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settins_scales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettinsScalesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blockView;
      SubscriptionBlockView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.devicesTextView;
      TextView devicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (devicesTextView == null) {
        break missingId;
      }

      // The parent layout is the root itself, cast because findChildViewById never returns its
      // starting view. No id check guards this step, so a root that is not a LinearLayout gives
      // ClassCastException instead of the missing-view message.
      LinearLayout fragmentSettingsParentLayout = (LinearLayout) rootView;

      id = R.id.no_scales;
      SettingsEmptyView noScales = ViewBindings.findChildViewById(rootView, id);
      if (noScales == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so getRoot and fragmentSettingsParentLayout
      // return one instance.
      return new FragmentSettinsScalesBinding((LinearLayout) rootView, blockView, devicesTextView,
          fragmentSettingsParentLayout, noScales, recyclerView);
    }
    // This line is reached only through a break, so id is always one of the four constants
    // assigned above, which Java's definite-assignment rule also requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
