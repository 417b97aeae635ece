/*
 * View binding for layout_story_notifications: bind checks for three required TextViews under the
 * RelativeLayout root and builds the binding from them. The root is exposed twice, through getRoot
 * and through the rootLayout field, and both are the same object.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

public final class LayoutStoryNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationFooterTextView;

  @NonNull
  public final TextView notificationHeaderTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final RelativeLayout rootLayout;

  private LayoutStoryNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationFooterTextView,
      @NonNull TextView notificationHeaderTextView,
      @NonNull TextView notificationTitleTextView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.notificationFooterTextView = notificationFooterTextView;
    this.notificationHeaderTextView = notificationHeaderTextView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root, which bind requires; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_story_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Footer, header, then title are looked up; the first null stops the chain, so only that
      // view's id reaches the error.
      id = R.id.notificationFooterTextView;
      TextView notificationFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationFooterTextView == null) {
        break missingId;
      }

      id = R.id.notificationHeaderTextView;
      TextView notificationHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderTextView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than searched for, so it needs no id check and
      // cannot cause the missing-view error; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutStoryNotificationsBinding((RelativeLayout) rootView,
          notificationFooterTextView, notificationHeaderTextView, notificationTitleTextView,
          rootLayout);
    }
    // id still names the lookup that failed; getResourceName yields its full name for the message,
    // and the exception raised is NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
