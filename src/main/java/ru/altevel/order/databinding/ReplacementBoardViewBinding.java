/*
 * Binds the replacement board item: a RelativeLayout root that doubles as the board container,
 * with a number text view inside it. The inflate overloads build the view from
 * replacement_board_view and call bind. bind needs only one id lookup, for the number, because the
 * container is the root itself.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

/**
 * Replacement board view layout
 */
public final class ReplacementBoardViewBinding implements ViewBinding {
  /**
   * Layout root
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Replacement board item root
   */
  @NonNull
  public final RelativeLayout replacementBoardContainer;

  /**
   * Replacement number's text view
   */
  @NonNull
  public final TextView replacementBoardNumber;

  private ReplacementBoardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout replacementBoardContainer,
      @NonNull TextView replacementBoardNumber) {
    this.rootView = rootView;
    this.replacementBoardContainer = replacementBoardContainer;
    this.replacementBoardNumber = replacementBoardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplacementBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplacementBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. The addView below attaches the
    // view when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.replacement_board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplacementBoardViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set, for the error message below.
    int id;
    missingId: {
      // The container is taken from the root by cast before any lookup, so a root that is not a
      // RelativeLayout throws ClassCastException even when the number view is missing.
      RelativeLayout replacementBoardContainer = (RelativeLayout) rootView;

      id = R.id.replacement_board_number;
      TextView replacementBoardNumber = ViewBindings.findChildViewById(rootView, id);
      if (replacementBoardNumber == null) {
        break missingId;
      }

      // Root and container are one object, passed twice.
      return new ReplacementBoardViewBinding((RelativeLayout) rootView, replacementBoardContainer,
          replacementBoardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
