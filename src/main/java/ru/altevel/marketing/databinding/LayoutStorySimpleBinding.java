/*
 * View binding for layout_story_simple: bind casts the ConstraintLayout root, then resolves six
 * required children in a fixed order, from contentLayout to smallImageView, and stores them as
 * final fields. backgroundView is not a child but the root itself, so getRoot and backgroundView
 * return the same view. A missing child aborts bind with a NullPointerException naming that
 * child's id.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

public final class LayoutStorySimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextView notificationFooterTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final Button primaryButton1View;

  @NonNull
  public final ImageView smallImageView;

  /**
   * Private: instances come only from bind, after every child lookup has returned a view.
   */
  private LayoutStorySimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView mainImageView, @NonNull TextView notificationFooterTextView,
      @NonNull TextView notificationTitleTextView, @NonNull Button primaryButton1View,
      @NonNull ImageView smallImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.mainImageView = mainImageView;
    this.notificationFooterTextView = notificationFooterTextView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.primaryButton1View = primaryButton1View;
    this.smallImageView = smallImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStorySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; attachToParent true then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_story_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorySimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // ahead of any missing-view check.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      // The first null in this chain breaks out of the block; for example, if mainImageView and
      // smallImageView were both absent, the message would name only mainImageView.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.notificationFooterTextView;
      TextView notificationFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationFooterTextView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.primaryButton1View;
      Button primaryButton1View = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton1View == null) {
        break missingId;
      }

      id = R.id.smallImageView;
      ImageView smallImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new LayoutStorySimpleBinding((ConstraintLayout) rootView, backgroundView,
          contentLayout, mainImageView, notificationFooterTextView, notificationTitleTextView,
          primaryButton1View, smallImageView);
    }
    // id holds the last id assigned, the one whose lookup returned null, and getResourceName gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
