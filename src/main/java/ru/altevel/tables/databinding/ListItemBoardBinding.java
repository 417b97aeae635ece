/*
 * Binds one row of the list_item_board layout: two text views for the board number and user, plus
 * an inner ConstraintLayout named itemLayout under a LinearLayout root. inflate creates the row
 * detached and adds it to the parent only when asked, as row views are usually left for the list
 * to attach. bind checks the three children in a fixed order and throws a NullPointerException
 * naming the first one that is absent.
 */
package ru.altevel.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.tables.R;

public final class ListItemBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boardNumberTextView;

  @NonNull
  public final TextView boardUserTextView;

  @NonNull
  public final ConstraintLayout itemLayout;

  private ListItemBoardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boardNumberTextView, @NonNull TextView boardUserTextView,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.boardNumberTextView = boardNumberTextView;
    this.boardUserTextView = boardUserTextView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is left to the flag
    // below.
    View root = inflater.inflate(R.layout.list_item_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in order, number, user, then itemLayout, so if both the user view and
      // itemLayout are missing, the message names boardUserTextView.
      id = R.id.boardNumberTextView;
      TextView boardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardNumberTextView == null) {
        break missingId;
      }

      id = R.id.boardUserTextView;
      TextView boardUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardUserTextView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // itemLayout is a child of the root rather than the root itself, so it must be found by ID
      // like the text views.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root is cast only once every lookup has succeeded, so a non-LinearLayout root fails
      // with ClassCastException rather than with the missing-view message.
      return new ListItemBoardBinding((LinearLayout) rootView, boardNumberTextView, boardUserTextView,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
