/*
 * Binds the action button layout by inflating it straight into a caller-supplied parent and then
 * binding that parent. The binding's root is therefore the caller's container, and only its
 * progress bar and title text are bound. Both children are required; bind stops at the first
 * missing one.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewSigmaActionButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar saProgressBar;

  @NonNull
  public final TextView saTitleTextView;

  private ViewSigmaActionButtonBinding(@NonNull View rootView, @NonNull ProgressBar saProgressBar,
      @NonNull TextView saTitleTextView) {
    this.rootView = rootView;
    this.saProgressBar = saProgressBar;
    this.saTitleTextView = saTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSigmaActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated into it and it becomes the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.view_sigma_action_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSigmaActionButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // saProgressBar is looked up first, so if both children are missing the error names
    // saProgressBar. Existing children of parent are searched too, and the first match in child
    // order is returned.
    missingId: {
      id = R.id.saProgressBar;
      ProgressBar saProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saProgressBar == null) {
        break missingId;
      }

      id = R.id.saTitleTextView;
      TextView saTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saTitleTextView == null) {
        break missingId;
      }

      // rootView is kept uncast, so any container holding both children works as the root.
      return new ViewSigmaActionButtonBinding(rootView, saProgressBar, saTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
