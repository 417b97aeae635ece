/*
 * Holds typed references to the children of the view_sigma_toggle layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up the ImageView and the TextView by ID, then either builds the holder or throws, naming the
 * first ID it could not find.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewSigmaToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind gets it by casting the root rather than by an ID lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout mainToggleView;

  @NonNull
  public final ImageView toggleImageView;

  @NonNull
  public final TextView toggleTextView;

  private ViewSigmaToggleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainToggleView, @NonNull ImageView toggleImageView,
      @NonNull TextView toggleTextView) {
    this.rootView = rootView;
    this.mainToggleView = mainToggleView;
    this.toggleImageView = toggleImageView;
    this.toggleTextView = toggleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSigmaToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSigmaToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root still gets layout
    // params from parent. Attaching is then done by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_sigma_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSigmaToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout mainToggleView = (LinearLayout) rootView;

      id = R.id.toggleImageView;
      ImageView toggleImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleImageView == null) {
        break missingId;
      }

      id = R.id.toggleTextView;
      TextView toggleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleTextView == null) {
        break missingId;
      }

      return new ViewSigmaToggleBinding((LinearLayout) rootView, mainToggleView, toggleImageView,
          toggleTextView);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // tree without toggleTextView gives a message ending in id/toggleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
