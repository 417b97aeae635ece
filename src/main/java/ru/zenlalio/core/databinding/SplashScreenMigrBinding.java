/*
 * Binds the splash_screen_migr layout, a ConstraintLayout root holding two TextViews, an ImageView
 * and a Button, to typed fields. The inflate overloads build the root without attaching it, add it
 * to the parent when asked, and hand it to bind. bind resolves the four children in a fixed order
 * and stops at the first one missing, so callers get every field non-null or an exception, never a
 * partly filled binding.
 */
package ru.zenlalio.core.databinding;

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

import ru.zenlalio.core.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenMigrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.splash_screen_migr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenMigrBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Lookups run bodyTv, header1TV, imBg, nextButton; if imBg and nextButton are both absent, id
    // holds imBg's id when the block is left, so only imBg is named in the error.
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

      return new SplashScreenMigrBinding((ConstraintLayout) rootView, bodyTv, header1TV, imBg,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
