/*
 * Binds the header layout of an operations dialog: a LinearLayout root holding two TextViews, a
 * QaslFloatingEditText and an AppCompatSpinner. inflate builds the tree from
 * fragment_operations_dialog_header_layout and delegates to bind. bind looks up the children by ID
 * and either returns a binding or throws an exception naming the first missing ID. The root also
 * fills the operationsDialogHeaderLayout field, so that field and getRoot return the same object.
 */
package ru.zenlalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.core.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;

public final class FragmentOperationsDialogHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentDialogWithHeaderHeaderBigTextView;

  @NonNull
  public final QaslFloatingEditText fragmentDialogWithHeaderHeaderCommentEditText;

  @NonNull
  public final TextView fragmentDialogWithHeaderHeaderSmallTextView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout operationsDialogHeaderLayout;

  @NonNull
  public final AppCompatSpinner signSpinner;

  /**
   * The two TextView parameters sit next to each other, so their order in the call from bind
   * decides which field gets the big view and which gets the small view.
   */
  private FragmentOperationsDialogHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentDialogWithHeaderHeaderBigTextView,
      @NonNull QaslFloatingEditText fragmentDialogWithHeaderHeaderCommentEditText,
      @NonNull TextView fragmentDialogWithHeaderHeaderSmallTextView,
      @NonNull LinearLayout operationsDialogHeaderLayout, @NonNull AppCompatSpinner signSpinner) {
    this.rootView = rootView;
    this.fragmentDialogWithHeaderHeaderBigTextView = fragmentDialogWithHeaderHeaderBigTextView;
    this.fragmentDialogWithHeaderHeaderCommentEditText = fragmentDialogWithHeaderHeaderCommentEditText;
    this.fragmentDialogWithHeaderHeaderSmallTextView = fragmentDialogWithHeaderHeaderSmallTextView;
    this.operationsDialogHeaderLayout = operationsDialogHeaderLayout;
    this.signSpinner = signSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsDialogHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsDialogHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_operations_dialog_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsDialogHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs here use snake_case resource names while the fields use camelCase; the error
      // message shows the resource name, not the field name.
      id = R.id.fragment_dialog_with_header_header_big_text_view;
      TextView fragmentDialogWithHeaderHeaderBigTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderHeaderBigTextView == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_with_header_header_comment_edit_text;
      QaslFloatingEditText fragmentDialogWithHeaderHeaderCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderHeaderCommentEditText == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_with_header_header_small_text_view;
      TextView fragmentDialogWithHeaderHeaderSmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogWithHeaderHeaderSmallTextView == null) {
        break missingId;
      }

      // The root gets no lookup or null check. A root that is not a LinearLayout throws
      // ClassCastException here, before sign_spinner is searched.
      LinearLayout operationsDialogHeaderLayout = (LinearLayout) rootView;

      // Searched after the root cast, so a missing spinner is reported only when the three earlier
      // children exist and the root is a LinearLayout.
      id = R.id.sign_spinner;
      AppCompatSpinner signSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signSpinner == null) {
        break missingId;
      }

      return new FragmentOperationsDialogHeaderLayoutBinding((LinearLayout) rootView,
          fragmentDialogWithHeaderHeaderBigTextView, fragmentDialogWithHeaderHeaderCommentEditText,
          fragmentDialogWithHeaderHeaderSmallTextView, operationsDialogHeaderLayout, signSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
