/*
 * Holds the views of the fragment_dialog_progress_reset_registration layout: a LinearLayout root,
 * a ProgressBar and a TextView, both found by id. inflate creates the tree and passes its root to
 * bind. bind looks up both children in order and throws, naming the first missing id, before any
 * holder is created.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.settings.R;

public final class FragmentDialogProgressResetRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only in the constructor, after bind has checked it is non-null.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView subTitleTextView;

  private FragmentDialogProgressResetRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProgressResetRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProgressResetRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_progress_reset_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentDialogProgressResetRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, loadingProgressBar is reported, because it is checked first.
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new FragmentDialogProgressResetRegistrationBinding((LinearLayout) rootView,
          loadingProgressBar, subTitleTextView);
    }
    // id still holds the id of the lookup that failed when control breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
