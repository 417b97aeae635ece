/*
 * Holds the inflated activity_assistance layout, whose FrameLayout root also serves as
 * assistanceContainer. inflate builds the view and calls bind, which casts the root and stores
 * that same object in both fields.
 */
package ru.altevel.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.altevel.support.R;

public final class ActivityAssistanceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout assistanceContainer;

  private ActivityAssistanceBinding(FrameLayout rootView,
      FrameLayout assistanceContainer) {
    this.rootView = rootView;
    this.assistanceContainer = assistanceContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAssistanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAssistanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAssistanceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout assistanceContainer = (FrameLayout) rootView;

    return new ActivityAssistanceBinding((FrameLayout) rootView, assistanceContainer);
  }
}
