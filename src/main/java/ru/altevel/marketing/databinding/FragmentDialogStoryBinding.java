/*
 * View binding for fragment_dialog_story: bind resolves seven required children of the
 * RelativeLayout root, from the back button to a ViewStub, and the private constructor stores them
 * so callers read them as final fields. inflate and bind share one path, so a layout change that
 * drops or renames any of these ids fails at bind with that id's resource name.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.marketing.R;
import ru.altevel.marketing.presentation.stories.StoriesProgressView;

public final class FragmentDialogStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView backButton;

  @NonNull
  public final Button primaryButtonView;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView storiesFullView;

  @NonNull
  public final RelativeLayout storyContainer;

  /**
   * Holds the stub found at bind time; after ViewStub.inflate the stub leaves the tree, so this
   * field does not refer to the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentDialogStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView backButton, @NonNull Button primaryButtonView,
      @NonNull View reverse, @NonNull View skip, @NonNull StoriesProgressView storiesFullView,
      @NonNull RelativeLayout storyContainer, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.primaryButtonView = primaryButtonView;
    this.reverse = reverse;
    this.skip = skip;
    this.storiesFullView = storiesFullView;
    this.storyContainer = storyContainer;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params while returning the layout
    // root itself for bind; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the order below; if both backButton and skip were absent, only backButton
      // would be reported, since the first null exits the block.
      id = R.id.backButton;
      ImageTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.primaryButtonView;
      Button primaryButtonView = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonView == null) {
        break missingId;
      }

      id = R.id.reverse;
      // reverse and skip are bound as plain View, so any widget type under those ids satisfies the
      // binding.
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.storiesFullView;
      StoriesProgressView storiesFullView = ViewBindings.findChildViewById(rootView, id);
      if (storiesFullView == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      RelativeLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentDialogStoryBinding((RelativeLayout) rootView, backButton,
          primaryButtonView, reverse, skip, storiesFullView, storyContainer, viewStub);
    }
    // id holds the id of the failed lookup, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
