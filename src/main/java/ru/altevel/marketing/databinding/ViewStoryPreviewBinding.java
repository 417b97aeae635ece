/*
 * Exposes a single story preview layout: the border image, the preview image and the title text,
 * all under a RelativeLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three children by ID and builds the binding only when every one is
 * found.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

public final class ViewStoryPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleTextView;

  private ViewStoryPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView borderImageView, @NonNull ImageView previewImage,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.borderImageView = borderImageView;
    this.previewImage = previewImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A given parent only sets
    // layout parameters, and attachToParent true requires that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.view_story_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it on the first missing view. The
    // lookup order is borderImageView, previewImage, titleTextView.
    missingId: {
      id = R.id.borderImageView;
      ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewStoryPreviewBinding((RelativeLayout) rootView, borderImageView, previewImage,
          titleTextView);
    }
    // For example, if previewImage is absent, the message ends with that ID's full resource name
    // and the exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
