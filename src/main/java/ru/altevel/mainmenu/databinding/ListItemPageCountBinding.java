/*
 * Wraps the list_item_page_count layout: a LinearLayout root holding back and forward controls,
 * themselves LinearLayouts, around a page-count TextView. bind resolves these three children once
 * and stores them in final fields; the inflate overloads only produce the root and pass it on to
 * bind.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ListItemPageCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageBackButton;

  @NonNull
  public final TextView pageCountTextView;

  @NonNull
  public final LinearLayout pageForwardButton;

  private ListItemPageCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageBackButton, @NonNull TextView pageCountTextView,
      @NonNull LinearLayout pageForwardButton) {
    this.rootView = rootView;
    this.pageBackButton = pageBackButton;
    this.pageCountTextView = pageCountTextView;
    this.pageForwardButton = pageForwardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPageCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPageCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so it applies after inflation; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_page_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPageCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each check records its id before searching; the first null jumps past the return with id
    // still set to that view, so a missing pageCountTextView stops the search before
    // pageForwardButton.
    missingId: {
      id = R.id.pageBackButton;
      LinearLayout pageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (pageBackButton == null) {
        break missingId;
      }

      id = R.id.pageCountTextView;
      TextView pageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageCountTextView == null) {
        break missingId;
      }

      id = R.id.pageForwardButton;
      LinearLayout pageForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (pageForwardButton == null) {
        break missingId;
      }

      return new ListItemPageCountBinding((LinearLayout) rootView, pageBackButton, pageCountTextView,
          pageForwardButton);
    }
    // Resolved only on failure, since building the readable name needs a resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
