/*
 * Binds the view_completion_result layout, whose FrameLayout root holds a message text, a progress
 * bar and a result image. Inflation goes through the three-argument overload. bind checks the
 * three children in declaration order and throws for the first one it cannot find.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class ViewCompletionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final ImageView resultImageView;

  private ViewCompletionResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageTextView, @NonNull ProgressBar progressBarView,
      @NonNull ImageView resultImageView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.progressBarView = progressBarView;
    this.resultImageView = resultImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompletionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompletionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added to parent after inflation when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_completion_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompletionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run messageTextView, progressBarView, resultImageView. If progressBarView is absent,
    // the search stops with id still set to R.id.progressBarView, and resultImageView is never
    // checked.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout; binding a different tree fails
      // either on this cast or on one of the lookups above.
      return new ViewCompletionResultBinding((FrameLayout) rootView, messageTextView,
          progressBarView, resultImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent child ends here, so a partially filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
