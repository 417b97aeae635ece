/*
 * Binds the fragment_dialog_base_with_buttons layout to typed fields. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id and builds the binding only
 * when all of them are present. The first missing id ends the lookups and is named in a
 * NullPointerException. All fields are final and set once, so a binding always refers to exactly
 * one inflated tree.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.buttons.NavigationButton;

public final class FragmentDialogBaseWithButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final NavigationButton leftNavigationButton;

  /**
   * The same object as rootView: it is taken from the root itself rather than looked up.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NavigationButton rightNavigationButton;

  @NonNull
  public final ViewStub viewStub;

  private FragmentDialogBaseWithButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentContainer, @NonNull LinearLayout headerContainer, @NonNull TextView headerTextView, @NonNull NavigationButton leftNavigationButton, @NonNull ConstraintLayout mainLayout, @NonNull NavigationButton rightNavigationButton, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.headerTextView = headerTextView;
    this.leftNavigationButton = leftNavigationButton;
    this.mainLayout = mainLayout;
    this.rightNavigationButton = rightNavigationButton;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBaseWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBaseWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params. Attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_base_with_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBaseWithButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.leftNavigationButton;
      NavigationButton leftNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigationButton == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is cast here instead. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.rightNavigationButton;
      NavigationButton rightNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (rightNavigationButton == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentDialogBaseWithButtonsBinding((ConstraintLayout) rootView, contentContainer, headerContainer, headerTextView, leftNavigationButton, mainLayout, rightNavigationButton, viewStub);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
