/*
 * Keeps references to the two buttons and three text views of the view_operations_shift_details
 * layout, so callers can set text and attach click listeners without repeated lookups. bind
 * resolves all five views by id under a root view and throws a NullPointerException naming the
 * first one that is missing. inflate adds the layout to a supplied parent and binds that parent,
 * so the parent becomes the root of the result.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class ViewOperationsShiftDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button closeShiftButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Button makeReportButton;

  @NonNull
  public final TextView titleDateTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ViewOperationsShiftDetailsBinding(@NonNull View rootView,
      @NonNull Button closeShiftButton, @NonNull TextView dateTextView,
      @NonNull Button makeReportButton, @NonNull TextView titleDateTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeShiftButton = closeShiftButton;
    this.dateTextView = dateTextView;
    this.makeReportButton = makeReportButton;
    this.titleDateTextView = titleDateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationsShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the check is made explicitly and nothing
    // is inflated in that case.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which is why bind then searches parent itself.
    inflater.inflate(R.layout.view_operations_shift_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperationsShiftDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field-name order, so a layout lacking both buttons reports closeShiftButton,
    // because it is searched first.
    missingId: {
      id = R.id.closeShiftButton;
      Button closeShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (closeShiftButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.makeReportButton;
      Button makeReportButton = ViewBindings.findChildViewById(rootView, id);
      if (makeReportButton == null) {
        break missingId;
      }

      id = R.id.titleDateTextView;
      TextView titleDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewOperationsShiftDetailsBinding(rootView, closeShiftButton, dateTextView,
          makeReportButton, titleDateTextView, titleTextView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
