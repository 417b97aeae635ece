/*
 * Holds typed references to the dialog_fragment_order_replacement layout. Under a LinearLayout
 * root it has a header made of two RelativeLayouts and four text views (big and small, left and
 * right), a TabLayout and a GridRecyclerView. inflate builds the layout and can add it to a
 * parent. bind resolves all eight children in declaration order, then builds the instance through
 * the private constructor. If any child is absent, bind throws a NullPointerException naming the
 * first missing id. Callers read the public fields afterwards instead of searching the view tree.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.altevel.base.presentation.ui.views.GridRecyclerView;
import ru.altevel.order.R;

public final class DialogFragmentOrderReplacementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the private constructor, and only bind creates
   * instances, so a binding never holds a null view.
   */
  public final RelativeLayout fragmentDialogWithHeaderBigHeaderLayout;

  public final RelativeLayout fragmentDialogWithHeaderBigHeaderLayoutLeft;

  public final TextView fragmentDialogWithHeaderHeaderBigTextViewLeft;

  public final TextView fragmentDialogWithHeaderHeaderBigTextViewRight;

  public final TextView fragmentDialogWithHeaderHeaderSmallTextViewLeft;

  public final TextView fragmentDialogWithHeaderHeaderSmallTextViewRight;

  public final TabLayout roomTabLo;

  public final GridRecyclerView smallBoardsGridRv;

  private DialogFragmentOrderReplacementBinding(LinearLayout rootView,
      RelativeLayout fragmentDialogWithHeaderBigHeaderLayout,
      RelativeLayout fragmentDialogWithHeaderBigHeaderLayoutLeft,
      TextView fragmentDialogWithHeaderHeaderBigTextViewLeft,
      TextView fragmentDialogWithHeaderHeaderBigTextViewRight,
      TextView fragmentDialogWithHeaderHeaderSmallTextViewLeft,
      TextView fragmentDialogWithHeaderHeaderSmallTextViewRight,
      TabLayout roomTabLo, GridRecyclerView smallBoardsGridRv) {
    this.rootView = rootView;
    this.fragmentDialogWithHeaderBigHeaderLayout = fragmentDialogWithHeaderBigHeaderLayout;
    this.fragmentDialogWithHeaderBigHeaderLayoutLeft = fragmentDialogWithHeaderBigHeaderLayoutLeft;
    this.fragmentDialogWithHeaderHeaderBigTextViewLeft = fragmentDialogWithHeaderHeaderBigTextViewLeft;
    this.fragmentDialogWithHeaderHeaderBigTextViewRight = fragmentDialogWithHeaderHeaderBigTextViewRight;
    this.fragmentDialogWithHeaderHeaderSmallTextViewLeft = fragmentDialogWithHeaderHeaderSmallTextViewLeft;
    this.fragmentDialogWithHeaderHeaderSmallTextViewRight = fragmentDialogWithHeaderHeaderSmallTextViewRight;
    this.roomTabLo = roomTabLo;
    this.smallBoardsGridRv = smallBoardsGridRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentOrderReplacementBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static DialogFragmentOrderReplacementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so it returns the layout root rather than the
    // parent. Parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.dialog_fragment_order_replacement, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentOrderReplacementBinding bind(View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The eight lookups run in field order. Example: if all six header views exist but
      // room_tab_lo is missing, id is left at R.id.room_tab_lo and small_boards_grid_rv is never
      // searched.
      id = R.id.fragment_dialog_with_header_big_header_layout;
      RelativeLayout fragmentDialogWithHeaderBigHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderBigHeaderLayout == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_with_header_big_header_layout_left;
      RelativeLayout fragmentDialogWithHeaderBigHeaderLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderBigHeaderLayoutLeft == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_with_header_header_big_text_view_left;
      TextView fragmentDialogWithHeaderHeaderBigTextViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderHeaderBigTextViewLeft == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_with_header_header_big_text_view_right;
      TextView fragmentDialogWithHeaderHeaderBigTextViewRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderHeaderBigTextViewRight == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_with_header_header_small_text_view_left;
      TextView fragmentDialogWithHeaderHeaderSmallTextViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderHeaderSmallTextViewLeft == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_with_header_header_small_text_view_right;
      TextView fragmentDialogWithHeaderHeaderSmallTextViewRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderHeaderSmallTextViewRight == null) {
        break missingId;
      }

      id = R.id.room_tab_lo;
      // The lookup's type comes from this assignment. A view of another class at this id throws
      // ClassCastException here rather than reporting it as missing.
      TabLayout roomTabLo = ViewBindings.findChildViewById(rootView, id);
      if (roomTabLo == null) {
        break missingId;
      }

      id = R.id.small_boards_grid_rv;
      GridRecyclerView smallBoardsGridRv = ViewBindings.findChildViewById(rootView, id);
      if (smallBoardsGridRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout, even when all
      // children were found.
      return new DialogFragmentOrderReplacementBinding((LinearLayout) rootView,
          fragmentDialogWithHeaderBigHeaderLayout, fragmentDialogWithHeaderBigHeaderLayoutLeft,
          fragmentDialogWithHeaderHeaderBigTextViewLeft, fragmentDialogWithHeaderHeaderBigTextViewRight,
          fragmentDialogWithHeaderHeaderSmallTextViewLeft, fragmentDialogWithHeaderHeaderSmallTextViewRight,
          roomTabLo, smallBoardsGridRv);
    }
    // The resource name is resolved only on the failure path, so successful binds do no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
