/*
 * Binds the fragment_boards layout to a RecyclerView of boards and a text view that acts as a
 * button toward orders, with the LinearLayout root also exposed as boardsFragmentLayout. inflate
 * inflates without attaching, adds the root to the parent only on request, and then hands it to
 * bind. bind requires both child views and throws a NullPointerException naming the first missing
 * ID.
 */
package ru.altevel.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.tables.R;

public final class FragmentBoardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boardsFragmentLayout;

  @NonNull
  public final RecyclerView boardsRecyclerView;

  @NonNull
  public final TextView buttonToOrders;

  private FragmentBoardsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boardsFragmentLayout, @NonNull RecyclerView boardsRecyclerView,
      @NonNull TextView buttonToOrders) {
    this.rootView = rootView;
    this.boardsFragmentLayout = boardsFragmentLayout;
    this.boardsRecyclerView = boardsRecyclerView;
    this.buttonToOrders = buttonToOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent's layout parameters, while the
    // explicit addView below decides whether the view joins the parent.
    View root = inflater.inflate(R.layout.fragment_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child is reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.boards_recycler_view;
      RecyclerView boardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // The recycler view is checked first, so if both children are missing, the message names
      // boards_recycler_view.
      if (boardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.buttonToOrders;
      TextView buttonToOrders = ViewBindings.findChildViewById(rootView, id);
      if (buttonToOrders == null) {
        break missingId;
      }

      return new FragmentBoardsBinding((LinearLayout) rootView, root, boardsRecyclerView,
          buttonToOrders);
    }
    // Resolves the ID left in id, either the recycler or the button ID, to a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
