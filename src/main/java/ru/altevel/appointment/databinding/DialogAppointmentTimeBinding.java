/*
 * Connects the time dialog layout to typed fields: a LinearLayout root holding a ScrollView and
 * four AppointmentTimeView children with morning, day, evening and night ids. inflate creates the
 * view tree from the layout and passes its root to bind, which finds each child by id and stores
 * it, so callers reach the views through the public fields instead of looking them up. bind can
 * also be used on a view inflated elsewhere, as long as that view has every required child.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.appointment.R;
import ru.altevel.appointment.presentation.ui.view.AppointmentTimeView;

public final class DialogAppointmentTimeBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; it is typed as LinearLayout because bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppointmentTimeView dayTime;

  @NonNull
  public final AppointmentTimeView eveningTime;

  @NonNull
  public final AppointmentTimeView morningTime;

  @NonNull
  public final AppointmentTimeView nightTime;

  @NonNull
  public final ScrollView scrollView;

  private DialogAppointmentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppointmentTimeView dayTime, @NonNull AppointmentTimeView eveningTime,
      @NonNull AppointmentTimeView morningTime, @NonNull AppointmentTimeView nightTime,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dayTime = dayTime;
    this.eveningTime = eveningTime;
    this.morningTime = morningTime;
    this.nightTime = nightTime;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which bind needs.
    // When a parent is given, the inflater still uses it for the root's layout params, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_appointment_time, parent, false);
    // Asking to attach with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dayTime;
      AppointmentTimeView dayTime = ViewBindings.findChildViewById(rootView, id);
      if (dayTime == null) {
        break missingId;
      }

      id = R.id.eveningTime;
      AppointmentTimeView eveningTime = ViewBindings.findChildViewById(rootView, id);
      if (eveningTime == null) {
        break missingId;
      }

      id = R.id.morningTime;
      AppointmentTimeView morningTime = ViewBindings.findChildViewById(rootView, id);
      if (morningTime == null) {
        break missingId;
      }

      id = R.id.nightTime;
      AppointmentTimeView nightTime = ViewBindings.findChildViewById(rootView, id);
      if (nightTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogAppointmentTimeBinding((LinearLayout) rootView, dayTime, eveningTime,
          morningTime, nightTime, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
