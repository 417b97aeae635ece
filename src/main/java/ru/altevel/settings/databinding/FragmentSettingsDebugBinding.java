/*
 * Binds the fragment_settings_debug layout, rooted at a ScrollView, to typed fields for two
 * buttons and a title text. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each child by id and wraps them all in one immutable holder, which callers read
 * through the public fields and getRoot. A missing child makes bind throw, so a holder is never
 * partly filled.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class FragmentSettingsDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button hideAppsButton;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final Button showAppsButton;

  @NonNull
  public final TextView title1;

  private FragmentSettingsDebugBinding(@NonNull ScrollView rootView,
      @NonNull Button hideAppsButton, @NonNull ScrollView mainScrollView,
      @NonNull Button showAppsButton, @NonNull TextView title1) {
    this.rootView = rootView;
    this.hideAppsButton = hideAppsButton;
    this.mainScrollView = mainScrollView;
    this.showAppsButton = showAppsButton;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root by the parent's layout params without attaching it.
    // Attaching is done next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDebugBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.hideAppsButton;
      Button hideAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (hideAppsButton == null) {
        break missingId;
      }

      // Not null-checked, since it is the root itself. A root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView mainScrollView = (ScrollView) rootView;

      id = R.id.showAppsButton;
      Button showAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAppsButton == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new FragmentSettingsDebugBinding((ScrollView) rootView, hideAppsButton, mainScrollView,
          showAppsButton, title1);
    }
    // id still holds the id that failed, so the message gives the first missing child by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
