/*
 * Binds the fragment_web_view layout: a FrameLayout root holding a WebView and a ProgressBar.
 * inflate builds the tree and passes it to bind, which requires both children and reports the
 * first missing one by resource name.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final ProgressBar lottieProgressBar;

  private FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView contentWebView, @NonNull ProgressBar lottieProgressBar) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.lottieProgressBar = lottieProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentWebView;
      // Looked up in order with the WebView first, so if both views are missing the exception
      // names contentWebView.
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.lottieProgressBar;
      // If the view with this id is not a ProgressBar, the assignment throws ClassCastException
      // rather than the missing-view error.
      ProgressBar lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a FrameLayout.
      return new FragmentWebViewBinding((FrameLayout) rootView, contentWebView, lottieProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
