/*
 * Binds the views of view_switch after they are inflated directly into a caller-supplied parent,
 * which then acts as the binding's root. inflate attaches the layout to parent, then calls bind on
 * parent. bind looks up a description TextView, a SwitchCompat and a title TextView by ID. It
 * either returns the holder or throws with the first missing ID's resource name.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewSwitchBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, so getRoot returns the caller's container rather than a
   * view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView titleTextView;

  private ViewSwitchBinding(@NonNull View rootView, @NonNull TextView descriptionTextView,
      @NonNull SwitchCompat switchView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.switchView = switchView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time null check, since the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the inflated views to parent; repeating it on the same parent adds a
    // second set of them.
    inflater.inflate(R.layout.view_switch, parent);
    // Because bind searches every child of parent, a duplicate or a pre-existing view with one of
    // these IDs may be the one that gets bound.
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewSwitchBinding((View) rootView, descriptionTextView, switchView, titleTextView);
    }
    // Reached only via a break. If descriptionTextView is absent, id is still at that value and
    // the message ends in id/descriptionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
