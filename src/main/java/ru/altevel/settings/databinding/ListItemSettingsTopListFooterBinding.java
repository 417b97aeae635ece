/*
 * Binds the list_item_settings_top_list_footer row: a ConstraintLayout root containing a progress
 * bar and a text. inflate builds the row and delegates to bind. bind exposes the root again as
 * addCustomDevice and resolves the two children, throwing with the resource name of the first one
 * missing. Callers drive the footer through fragmentSettingsFooterProgressBar and
 * fragmentSettingsFooterProgressText.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class ListItemSettingsTopListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, obtained by casting the root. findChildViewById does not
   * search the root itself.
   */
  @NonNull
  public final ConstraintLayout addCustomDevice;

  @NonNull
  public final ProgressBar fragmentSettingsFooterProgressBar;

  @NonNull
  public final TextView fragmentSettingsFooterProgressText;

  private ListItemSettingsTopListFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCustomDevice,
      @NonNull ProgressBar fragmentSettingsFooterProgressBar,
      @NonNull TextView fragmentSettingsFooterProgressText) {
    this.rootView = rootView;
    this.addCustomDevice = addCustomDevice;
    this.fragmentSettingsFooterProgressBar = fragmentSettingsFooterProgressBar;
    this.fragmentSettingsFooterProgressText = fragmentSettingsFooterProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsTopListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsTopListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row as the return value. The parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.list_item_settings_top_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsTopListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast runs first, a wrong root type throws ClassCastException before any child
      // is checked.
      ConstraintLayout addCustomDevice = (ConstraintLayout) rootView;

      // Resource ids here are snake case while the fields are camel case. A missing bar yields a
      // message ending in id/fragment_settings_footer_progress_bar, not the field name.
      id = R.id.fragment_settings_footer_progress_bar;
      ProgressBar fragmentSettingsFooterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsFooterProgressBar == null) {
        break missingId;
      }

      // Searched only if the progress bar was found. If both are absent, the message names the
      // bar.
      id = R.id.fragment_settings_footer_progress_text;
      TextView fragmentSettingsFooterProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsFooterProgressText == null) {
        break missingId;
      }

      return new ListItemSettingsTopListFooterBinding((ConstraintLayout) rootView, addCustomDevice,
          fragmentSettingsFooterProgressBar, fragmentSettingsFooterProgressText);
    }
    // getResourceName formats the saved id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
