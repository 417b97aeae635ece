/*
 * Exposes the stories preview layout, whose only required child is the RecyclerView named
 * storiesContainer under a FrameLayout root. inflate builds the layout and hands its root to bind,
 * and bind can also be called on an existing view that has this layout.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

/**
 * A view binding for the view_stories_preview XML layout file.
 * This class provides direct access to the views defined in the layout.
 */
public final class ViewStoriesPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView storiesContainer;

  private ViewStoriesPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView storiesContainer) {
    this.rootView = rootView;
    this.storiesContainer = storiesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root instead of parent.
    // Attaching follows only when requested, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_stories_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoriesPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a failure here always reports storiesContainer as the missing
      // ID.
      id = R.id.storiesContainer;
      RecyclerView storiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (storiesContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown.
      return new ViewStoriesPreviewBinding((FrameLayout) rootView, storiesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
