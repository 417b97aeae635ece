/*
 * Wraps the fragment_dialog_add_comment layout: inflate builds the view tree, and bind finds the
 * commentEditText and deleteCommentButtom children under the LinearLayout root and stores them in
 * final fields. bind checks them in that order and throws a NullPointerException naming the first
 * id not found, so a caller gets either a complete binding or none.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.order.R;

public final class FragmentDialogAddCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QaslFloatingEditText commentEditText;

  @NonNull
  public final ImageView deleteCommentButtom;

  private FragmentDialogAddCommentBinding(@NonNull LinearLayout rootView,
      @NonNull QaslFloatingEditText commentEditText, @NonNull ImageView deleteCommentButtom) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.deleteCommentButtom = deleteCommentButtom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentEditText;
      // The target type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-id error.
      QaslFloatingEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.deleteCommentButtom;
      ImageView deleteCommentButtom = ViewBindings.findChildViewById(rootView, id);
      if (deleteCommentButtom == null) {
        break missingId;
      }

      return new FragmentDialogAddCommentBinding((LinearLayout) rootView, commentEditText,
          deleteCommentButtom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
