/*
 * Wraps the empty-list part layout, whose root is a LinearLayout with no child the binding looks
 * up, so bind only checks and casts the root. inflate builds the tree and hands its root to bind.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.appointment.R;

public final class FragmentAppointmentsEmptyListPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAppointmentsEmptyListPartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsEmptyListPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsEmptyListPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; attaching to parent,
    // which then must be non-null, happens below.
    View root = inflater.inflate(R.layout.fragment_appointments_empty_list_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsEmptyListPartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentAppointmentsEmptyListPartBinding((LinearLayout) rootView);
  }
}
