/*
 * Binds the popup_on_board_long_touch layout, a LinearLayout root holding one RecyclerView, to
 * typed fields. inflate builds the popup content detached and attaches it to the parent only on
 * request before binding. bind requires the recycler view and otherwise throws a
 * NullPointerException naming its ID.
 */
package ru.altevel.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.tables.R;

public final class PopupOnBoardLongTouchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPopupLongTouch;

  private PopupOnBoardLongTouchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPopupLongTouch) {
    this.rootView = rootView;
    this.rvPopupLongTouch = rvPopupLongTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOnBoardLongTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOnBoardLongTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is optional because attaching happens only through addView below, which runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_on_board_long_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOnBoardLongTouchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_popup_long_touch;
      // The search covers the root's descendants, so the recycler view must sit inside the root
      // rather than be the root itself.
      RecyclerView rvPopupLongTouch = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupLongTouch == null) {
        break missingId;
      }

      // The root is cast only after the recycler view is found, so a wrong root type shows up as
      // ClassCastException.
      return new PopupOnBoardLongTouchBinding((LinearLayout) rootView, rvPopupLongTouch);
    }
    // Only one lookup exists, so this message always names rv_popup_long_touch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
