/*
 * Inflates or binds activity_app_installer and checks that installButton exists. Both inflate
 * overloads end in bind, which looks the button up under the root and throws with its resource
 * name when it is absent, so a binding never holds a null view.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.core.R;

/**
 * Typed references to the views of activity_app_installer.
 */
public final class ActivityAppInstallerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button installButton;

  private ActivityAppInstallerBinding(@NonNull LinearLayout rootView, @NonNull Button installButton) {
    this.rootView = rootView;
    this.installButton = installButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so root is the layout's own LinearLayout, as bind
    // expects. It is added by hand afterwards, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_app_installer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInstallerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view that was not found, for the message
    // below.
    missingId: {
      id = R.id.installButton;
      Button installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      return new ActivityAppInstallerBinding((LinearLayout) rootView, installButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
