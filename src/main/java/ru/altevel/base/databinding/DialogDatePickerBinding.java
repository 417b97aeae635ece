/*
 * Holds the date picker dialog layout. inflate() creates a FrameLayout tree from
 * dialog_date_picker, adds it to the parent only when asked, and bind() finds the single
 * DatePicker child by ID. If the picker is missing, no binding is built and a NullPointerException
 * names the missing resource.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

/**
 * A view binding for {@code DialogDatePickerBinding}.
 */
public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DatePicker fragmentDialogPaymentsHistoryFilterDatePicker;

    private DialogDatePickerBinding(@NonNull FrameLayout rootView,
                                    @NonNull DatePicker fragmentDialogPaymentsHistoryFilterDatePicker) {
        this.rootView = rootView;
        this.fragmentDialogPaymentsHistoryFilterDatePicker = fragmentDialogPaymentsHistoryFilterDatePicker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        // parent is dereferenced without a check, so it must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so the failure branch can report which ID was missing.
            id = R.id.fragment_dialog_payments_history_filter_date_picker;
            DatePicker fragmentDialogPaymentsHistoryFilterDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogPaymentsHistoryFilterDatePicker == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check; a layout with another root type
            // fails here with ClassCastException.
            return new DialogDatePickerBinding((FrameLayout) rootView,
                    fragmentDialogPaymentsHistoryFilterDatePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
