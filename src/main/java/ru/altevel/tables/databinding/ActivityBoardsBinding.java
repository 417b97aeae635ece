/*
 * Binds the activity_boards layout's views to typed fields. inflate inflates the layout straight
 * into the given parent and then binds against that parent. bind looks up each view by ID among
 * the root's descendants and fails with a NullPointerException naming the first required ID it
 * cannot find. The guideline and orders container are not checked and may stay null, while the
 * boards container, rooms tab layout and toolbar overlay must be present.
 */
package ru.altevel.tables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.altevel.base.presentation.ui.views.SigmaToolbar;
import ru.altevel.tables.R;

public final class ActivityBoardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout boardsContainer;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final FrameLayout ordersContainer;

  @NonNull
  public final TabLayout roomsTabLayout;

  @NonNull
  public final SigmaToolbar toolbarOverlay;

  private ActivityBoardsBinding(@NonNull View rootView, @NonNull FrameLayout boardsContainer,
      @Nullable Guideline guideline, @Nullable FrameLayout ordersContainer,
      @NonNull TabLayout roomsTabLayout, @NonNull SigmaToolbar toolbarOverlay) {
    this.rootView = rootView;
    this.boardsContainer = boardsContainer;
    this.guideline = guideline;
    this.ordersContainer = ordersContainer;
    this.roomsTabLayout = roomsTabLayout;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached directly to this parent and then searched through it, so a null
    // parent is rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_boards, parent);
    // Binding runs against the parent rather than the inflated layout, so lookups cover every
    // child the parent holds, including any views it had before this call.
    return bind(parent);
  }

  @NonNull
  public static ActivityBoardsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.boards_container;
      FrameLayout boardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardsContainer == null) {
        break missingId;
      }

      // Guideline and orders container are optional in some layout variants
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // A missing guideline or orders container leaves the field null instead of jumping to the
      // error path, so callers must null-check both.
      FrameLayout ordersContainer = ViewBindings.findChildViewById(rootView, R.id.orders_container);

      id = R.id.rooms_tab_layout;
      TabLayout roomsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarOverlay;
      SigmaToolbar toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      return new ActivityBoardsBinding(rootView, boardsContainer, guideline, ordersContainer,
          roomsTabLayout, toolbarOverlay);
    }
    // Turns the failing ID into its full resource name, for example a name ending in
    // id/rooms_tab_layout when the tab layout is absent, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
