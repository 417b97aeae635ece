/*
 * Binds the activity_upd_test layout, whose root must be a LinearLayout holding an EditText and a
 * TextView; inflate creates the tree and bind resolves both children by id, throwing if either is
 * absent.
 */
package ru.altevel.upd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.upd.R;

public final class ActivityUpdTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText updTestInput;

  @NonNull
  public final TextView updTestText;

  private ActivityUpdTestBinding(@NonNull LinearLayout rootView, @NonNull EditText updTestInput,
      @NonNull TextView updTestText) {
    this.rootView = rootView;
    this.updTestInput = updTestInput;
    this.updTestText = updTestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is left to the explicit addView below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_upd_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdTestBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Views are checked in order: if the input is missing, the text view is never looked up and
      // the error names the input's id.
      id = R.id.upd_test_input;
      EditText updTestInput = ViewBindings.findChildViewById(rootView, id);
      if (updTestInput == null) {
        break missingId;
      }

      id = R.id.upd_test_text;
      TextView updTestText = ViewBindings.findChildViewById(rootView, id);
      if (updTestText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children are found.
      return new ActivityUpdTestBinding((LinearLayout) rootView, updTestInput, updTestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes in package:type/entry form, such as ru.altevel.upd:id/upd_test_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
