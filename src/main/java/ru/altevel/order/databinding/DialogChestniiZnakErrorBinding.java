/*
 * Holds typed references to the views of the dialog_chestnii_znak_error layout. The layout has a
 * LinearLayout root with a max-height scroll view, an icon, an error text, a RecyclerView for
 * multiple errors and a retry button. Callers either inflate the layout or pass an already
 * inflated root to bind. bind looks each child up by id once, so later code reads fields instead
 * of searching the view tree. If a required child is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ScrollViewWithMaxHeight;
import ru.altevel.order.R;

public final class DialogChestniiZnakErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScrollViewWithMaxHeight contentScrollView;

  public final ImageView errorIcon;

  public final TextView errorText;

  public final RecyclerView multiErrorRecyclerView;

  public final Button retryButton;

  private DialogChestniiZnakErrorBinding(LinearLayout rootView,
      ScrollViewWithMaxHeight contentScrollView, ImageView errorIcon,
      TextView errorText, RecyclerView multiErrorRecyclerView,
      Button retryButton) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.multiErrorRecyclerView = multiErrorRecyclerView;
    this.retryButton = retryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChestniiZnakErrorBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static DialogChestniiZnakErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.dialog_chestnii_znak_error, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChestniiZnakErrorBinding bind(View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.contentScrollView;
      ScrollViewWithMaxHeight contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.multiErrorRecyclerView;
      RecyclerView multiErrorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multiErrorRecyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogChestniiZnakErrorBinding((LinearLayout) rootView, contentScrollView,
          errorIcon, errorText, multiErrorRecyclerView, retryButton);
    }
    // Example: if errorText is absent, id still holds R.id.errorText, so the message carries its
    // resource name in the form package:id/errorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
