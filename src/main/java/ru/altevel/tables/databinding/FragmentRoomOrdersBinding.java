/*
 * Binds the fragment_room_orders layout to a text view that acts as a button back to boards and to
 * a RecyclerView of room orders. The LinearLayout root is also exposed as
 * roomOrdersFragmentLayout. inflate always inflates detached and attaches only when attachToParent
 * is true before calling bind. bind requires both children and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class FragmentRoomOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonToBoards;

  @NonNull
  public final LinearLayout roomOrdersFragmentLayout;

  @NonNull
  public final RecyclerView roomOrdersRecyclerView;

  private FragmentRoomOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonToBoards, @NonNull LinearLayout roomOrdersFragmentLayout,
      @NonNull RecyclerView roomOrdersRecyclerView) {
    this.rootView = rootView;
    this.buttonToBoards = buttonToBoards;
    this.roomOrdersFragmentLayout = roomOrdersFragmentLayout;
    this.roomOrdersRecyclerView = roomOrdersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so when attachToParent is true the parent receives
    // the view once, through addView, not twice.
    View root = inflater.inflate(R.layout.fragment_room_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonToBoards;
      TextView buttonToBoards = ViewBindings.findChildViewById(rootView, id);
      if (buttonToBoards == null) {
        break missingId;
      }

      // The root itself serves as roomOrdersFragmentLayout. Because this cast runs only after
      // buttonToBoards is found, a missing button is reported before a root of the wrong type.
      LinearLayout roomOrdersFragmentLayout = (LinearLayout) rootView;

      id = R.id.room_orders_recycler_view;
      RecyclerView roomOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // Reached only when the button was found, so a failure here always reports
      // room_orders_recycler_view.
      if (roomOrdersRecyclerView == null) {
        break missingId;
      }

      return new FragmentRoomOrdersBinding((LinearLayout) rootView, buttonToBoards,
          roomOrdersFragmentLayout, roomOrdersRecyclerView);
    }
    // The resource name lets the message identify the view, for example one ending in
    // id/buttonToBoards if the button lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
