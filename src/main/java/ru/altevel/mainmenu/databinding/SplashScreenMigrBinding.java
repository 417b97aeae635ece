/*
 * Connects the splash_screen_migr layout to code. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up four required children by id and stores them, with the root, in
 * a binding whose fields never change. Callers get the root from getRoot and the children from the
 * public final fields.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class SplashScreenMigrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final TextView header1TV;

  @NonNull
  public final ImageView imBg;

  @NonNull
  public final Button nextButton;

  private SplashScreenMigrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyTv,
      @NonNull TextView header1TV, @NonNull ImageView imBg, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.header1TV = header1TV;
    this.imBg = imBg;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenMigrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenMigrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout params,
    // while attaching is done by the explicit addView. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.splash_screen_migr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order bodyTv, header1TV, imBg, nextButton, so only the first
   * absent one is reported.
   */
  @NonNull
  public static SplashScreenMigrBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.header1TV;
      TextView header1TV = ViewBindings.findChildViewById(rootView, id);
      if (header1TV == null) {
        break missingId;
      }

      id = R.id.imBg;
      ImageView imBg = ViewBindings.findChildViewById(rootView, id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all four children were found.
      return new SplashScreenMigrBinding((ConstraintLayout) rootView, bodyTv, header1TV, imBg,
          nextButton);
    }
    // getResourceName gives the full name of the failing id, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
