/*
 * Holds typed references to the views of the view_sigma_toolbar layout, whose root is a
 * LinearLayout. Both inflate overloads produce a root view and hand it to bind. bind looks up
 * eight children by ID in a fixed order, stops at the first one that is absent, and throws with
 * that ID's resource name. If every lookup succeeds, it returns a holder whose fields can all be
 * used directly.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton;

public final class ViewSigmaToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SigmaActionButton actionButton;

  @NonNull
  public final ImageTextView backButton;

  @NonNull
  public final View dividerLine;

  /**
   * Same object as rootView: bind takes it by casting the root instead of searching the children
   * for it.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Button secondaryActionButton;

  @NonNull
  public final Space titleSpace;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout toolbarContentContainer;

  /**
   * A ViewStub removes itself from the hierarchy once it is inflated. After that, this field still
   * points at the detached stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub toolbarViewStub;

  private ViewSigmaToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull SigmaActionButton actionButton, @NonNull ImageTextView backButton,
      @NonNull View dividerLine, @NonNull LinearLayout mainView,
      @NonNull Button secondaryActionButton, @NonNull Space titleSpace,
      @NonNull TextView titleTextView, @NonNull FrameLayout toolbarContentContainer,
      @NonNull ViewStub toolbarViewStub) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.dividerLine = dividerLine;
    this.mainView = mainView;
    this.secondaryActionButton = secondaryActionButton;
    this.titleSpace = titleSpace;
    this.titleTextView = titleTextView;
    this.toolbarContentContainer = toolbarContentContainer;
    this.toolbarViewStub = toolbarViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSigmaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: layout params from a parent are not applied, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSigmaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // parent. addView below performs the attachment, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_sigma_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSigmaToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, so only the first missing ID is reported. If both
    // dividerLine and titleSpace are absent, the message names dividerLine.
    missingId: {
      id = R.id.actionButton;
      SigmaActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the first
      // three lookups have already succeeded.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.secondaryActionButton;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.titleSpace;
      Space titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarContentContainer;
      FrameLayout toolbarContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarViewStub;
      // The stub can only be found while it is still in the tree, so bind must run before
      // toolbarViewStub is inflated or this lookup fails.
      ViewStub toolbarViewStub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewStub == null) {
        break missingId;
      }

      return new ViewSigmaToolbarBinding((LinearLayout) rootView, actionButton, backButton,
          dividerLine, mainView, secondaryActionButton, titleSpace, titleTextView,
          toolbarContentContainer, toolbarViewStub);
    }
    // Reached only by a break out of the labelled block; id holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
