/*
 * Inflates or wraps the fragment_dialog_notification layout and resolves six required children of
 * its LinearLayout root: two buttons, three text views and a plain view. Callers either go through
 * inflate, which delegates to bind, or call bind directly on an existing tree. Either way the
 * private constructor runs only after every lookup succeeds, so no field is null. Any absent id
 * stops binding with a NullPointerException that names it.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class FragmentDialogNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView notificationFooterTextView;

  @NonNull
  public final TextView notificationHeaderTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final Button okButton;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View statusView;

  private FragmentDialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button negativeButton, @NonNull TextView notificationFooterTextView,
      @NonNull TextView notificationHeaderTextView, @NonNull TextView notificationTitleTextView,
      @NonNull Button okButton, @NonNull View statusView) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.notificationFooterTextView = notificationFooterTextView;
    this.notificationHeaderTextView = notificationHeaderTextView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.okButton = okButton;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the dialog root even when a parent is
    // given; the optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, from the negative button first to the status view last; when
   * several ids are missing, only the first in that order is reported.
   */
  @NonNull
  public static FragmentDialogNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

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

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast with ClassCastException.
      return new FragmentDialogNotificationBinding((LinearLayout) rootView, negativeButton,
          notificationFooterTextView, notificationHeaderTextView, notificationTitleTextView,
          okButton, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
