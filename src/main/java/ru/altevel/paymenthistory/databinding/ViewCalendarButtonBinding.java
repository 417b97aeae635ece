/*
 * Wraps the view_calendar_button layout, whose LinearLayout root is also exposed as
 * selectDateButton and holds a selectDateTextView child. The inflate overloads feed bind, which
 * checks that one child and throws if it is missing. Because only one child is required, bind
 * needs no labeled block and throws inline.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.paymenthistory.R;

public final class ViewCalendarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectDateButton;

  @NonNull
  public final TextView selectDateTextView;

  private ViewCalendarButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectDateButton, @NonNull TextView selectDateTextView) {
    this.rootView = rootView;
    this.selectDateButton = selectDateButton;
    this.selectDateTextView = selectDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarButtonBinding bind(@NonNull View rootView) {
    // The button is the root itself, so it is cast rather than looked up. A root that is not a
    // LinearLayout fails here before any child lookup runs.
    LinearLayout selectDateButton = (LinearLayout) rootView;

    int id = R.id.selectDateTextView;
    TextView selectDateTextView = ViewBindings.findChildViewById(rootView, id);
    // Resolving the ID to its resource name makes the message say which view the layout lacks. It
    // is thrown before construction, so no binding with a null text view exists.
    if (selectDateTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewCalendarButtonBinding((LinearLayout) rootView, selectDateButton,
        selectDateTextView);
  }
}
