/*
 * Gives typed access to the view_appointment_time layout, a LinearLayout root holding a GridLayout
 * named times and a TextView named title. Both inflate overloads end in bind, which checks times
 * and then title by ID. It returns a binding only when both are found; otherwise a
 * NullPointerException names the first one missing.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.appointment.R;

public final class ViewAppointmentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.GridLayout, so a view with this ID of another class fails in bind with
   * a ClassCastException.
   */
  @NonNull
  public final GridLayout times;

  @NonNull
  public final TextView title;

  private ViewAppointmentTimeBinding(@NonNull LinearLayout rootView, @NonNull GridLayout times,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.times = times;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams for the root and false keeps the root as the result; addView
    // attaches it afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_appointment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppointmentTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.times;
      GridLayout times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass, so a root of another class
      // throws ClassCastException here.
      return new ViewAppointmentTimeBinding((LinearLayout) rootView, times, title);
    }
    // Example: with times found and title missing, id is R.id.title and the message ends with
    // "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
