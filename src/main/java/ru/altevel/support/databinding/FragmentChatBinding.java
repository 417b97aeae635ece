/*
 * Wraps the fragment_chat layout, exposing its WebView and the LottieAnimationView used as
 * progressBar alongside the ConstraintLayout root. inflate creates the hierarchy and hands it to
 * bind. bind requires both children to be present and throws a NullPointerException naming the
 * first one missing.
 */
package ru.altevel.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.altevel.support.R;

public final class FragmentChatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WebView contentWebView;

  public final LottieAnimationView progressBar;

  private FragmentChatBinding(ConstraintLayout rootView, WebView contentWebView,
      LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; when attachment is requested, it happens
    // in the next step through addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatBinding bind(View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // contentWebView is checked first, so if both children are absent the message names
    // contentWebView.
    missingId: {
      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to ConstraintLayout, which fails with
      // ClassCastException for any other root type.
      return new FragmentChatBinding((ConstraintLayout) rootView, contentWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
