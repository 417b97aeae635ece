/*
 * Binds the view_remote_access_status layout to typed fields, so callers can reach its hint text,
 * progress animation, start button and id labels without looking each one up. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each child by id and builds
 * the binding only when all five are found; otherwise it throws a NullPointerException that names
 * the missing id.
 */
package ru.altevel.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.altevel.support.R;

public final class ViewRemoteAccessStatusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView hintTextView;

  public final LottieAnimationView progressView;

  public final Button startButton;

  public final TextView yourIdHintTextView;

  public final TextView yourIdTextView;

  private ViewRemoteAccessStatusBinding(LinearLayout rootView,
      TextView hintTextView, LottieAnimationView progressView,
      Button startButton, TextView yourIdHintTextView,
      TextView yourIdTextView) {
    this.rootView = rootView;
    this.hintTextView = hintTextView;
    this.progressView = progressView;
    this.startButton = startButton;
    this.yourIdHintTextView = yourIdHintTextView;
    this.yourIdTextView = yourIdTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container itself.
   */
  public static ViewRemoteAccessStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRemoteAccessStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects;
    // attaching is done by hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_remote_access_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRemoteAccessStatusBinding bind(View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so leaving the block on the first null keeps id
    // pointing at the view that was not found and skips the return.
    missingId: {
      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.yourIdHintTextView;
      TextView yourIdHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourIdHintTextView == null) {
        break missingId;
      }

      id = R.id.yourIdTextView;
      TextView yourIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourIdTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ViewRemoteAccessStatusBinding((LinearLayout) rootView, hintTextView, progressView,
          startButton, yourIdHintTextView, yourIdTextView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
