/*
 * View binding for layout_story_whats_new: bind finds the footer and title TextViews and the
 * updatesLayout LinearLayout under the RelativeLayout root. It stores them with the root, which
 * also serves as rootLayout. Any absent child ends bind with a NullPointerException naming it.
 */
package ru.altevel.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.marketing.R;

public final class LayoutStoryWhatsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationFooterTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout updatesLayout;

  private LayoutStoryWhatsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationFooterTextView,
      @NonNull TextView notificationTitleTextView, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout updatesLayout) {
    this.rootView = rootView;
    this.notificationFooterTextView = notificationFooterTextView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.rootLayout = rootLayout;
    this.updatesLayout = updatesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, not the parent, so bind receives the
    // view it casts; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_story_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryWhatsNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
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

      // The root is reused as rootLayout without a lookup, between the text views and
      // updatesLayout; a root that is not a RelativeLayout throws ClassCastException here, before
      // updatesLayout is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // If both the title and updatesLayout were absent, the title is reported, since lookups stop
      // at the first null.
      id = R.id.updatesLayout;
      LinearLayout updatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatesLayout == null) {
        break missingId;
      }

      return new LayoutStoryWhatsNewBinding((RelativeLayout) rootView, notificationFooterTextView,
          notificationTitleTextView, rootLayout, updatesLayout);
    }
    // The failed lookup's id becomes a full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
