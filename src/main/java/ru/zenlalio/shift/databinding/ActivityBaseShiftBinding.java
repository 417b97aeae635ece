/*
 * Wraps the activity_base_shift layout so that its root ConstraintLayout, a FrameLayout container
 * and a SigmaToolbar can be reached as typed fields. Both inflate overloads create the view tree
 * and hand it to bind. bind looks up the two children by id and builds the binding only if both
 * exist. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package ru.zenlalio.shift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.shift.R;
import ru.altevel.base.presentation.ui.views.SigmaToolbar;

public final class ActivityBaseShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout shiftActivitiesContainer;

  @NonNull
  public final SigmaToolbar shiftToolbarTitle;

  private ActivityBaseShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout shiftActivitiesContainer, @NonNull SigmaToolbar shiftToolbarTitle) {
    this.rootView = rootView;
    this.shiftActivitiesContainer = shiftActivitiesContainer;
    this.shiftToolbarTitle = shiftToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseShiftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.shift_activities_container;
      FrameLayout shiftActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.shiftToolbarTitle;
      SigmaToolbar shiftToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type ends in
      // ClassCastException here, after both children were found.
      return new ActivityBaseShiftBinding((ConstraintLayout) rootView, shiftActivitiesContainer,
          shiftToolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
