/*
 * Connects the appointments screen layout to typed fields: a ConstraintLayout root with a progress
 * bar, an empty-state text, a RecyclerView list, a WeekView calendar, a floating action button,
 * two text views with date and switch-mode ids, and a LinearLayout top bar. inflate builds the
 * tree and passes its root to bind, which finds all eight children by id. Only when every one is
 * found does the private constructor run and fill the public final fields.
 */
package ru.altevel.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.altevel.appointment.R;
import ru.altevel.appointment.presentation.calendar.WeekView;

public final class FragmentAppointmentsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a ConstraintLayout, which is the type bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar appointmentProgressBar;

  @NonNull
  public final TextView appointmentsEmpty;

  @NonNull
  public final RecyclerView appointmentsList;

  /**
   * calendarView is typed as WeekView, so the layout must use that class under this id for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final WeekView calendarView;

  @NonNull
  public final FloatingActionButton createAppointmentBtn;

  /**
   * dateButton and switchModeButton are plain TextViews; bind asks only for TextView under these
   * ids.
   */
  @NonNull
  public final TextView dateButton;

  @NonNull
  public final TextView switchModeButton;

  @NonNull
  public final LinearLayout topBarView;

  private FragmentAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar appointmentProgressBar, @NonNull TextView appointmentsEmpty,
      @NonNull RecyclerView appointmentsList, @NonNull WeekView calendarView,
      @NonNull FloatingActionButton createAppointmentBtn, @NonNull TextView dateButton,
      @NonNull TextView switchModeButton, @NonNull LinearLayout topBarView) {
    this.rootView = rootView;
    this.appointmentProgressBar = appointmentProgressBar;
    this.appointmentsEmpty = appointmentsEmpty;
    this.appointmentsList = appointmentsList;
    this.calendarView = calendarView;
    this.createAppointmentBtn = createAppointmentBtn;
    this.dateButton = dateButton;
    this.switchModeButton = switchModeButton;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned for bind. The
    // parent still supplies layout params, and attaching is done next by hand.
    View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
    // If the flag is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // On a break, id holds the lookup that failed. For example, with calendarView absent, the
    // first three lookups succeed, id is left at R.id.calendarView, and the message names that
    // resource.
    missingId: {
      id = R.id.appointmentProgressBar;
      ProgressBar appointmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appointmentProgressBar == null) {
        break missingId;
      }

      id = R.id.appointmentsEmpty;
      TextView appointmentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsEmpty == null) {
        break missingId;
      }

      id = R.id.appointmentsList;
      RecyclerView appointmentsList = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsList == null) {
        break missingId;
      }

      id = R.id.calendarView;
      WeekView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.createAppointmentBtn;
      FloatingActionButton createAppointmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAppointmentBtn == null) {
        break missingId;
      }

      id = R.id.dateButton;
      TextView dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.switchModeButton;
      TextView switchModeButton = ViewBindings.findChildViewById(rootView, id);
      if (switchModeButton == null) {
        break missingId;
      }

      id = R.id.topBarView;
      LinearLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new FragmentAppointmentsBinding((ConstraintLayout) rootView, appointmentProgressBar,
          appointmentsEmpty, appointmentsList, calendarView, createAppointmentBtn, dateButton,
          switchModeButton, topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
