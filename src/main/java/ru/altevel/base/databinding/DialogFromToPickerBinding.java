/*
 * Exposes a from/to range picker layout made of two DatePickers, each paired with a TextView.
 * inflate() builds the LinearLayout tree detached, adds it to the parent only when asked, and
 * hands it to bind(). bind() looks up the four children in order, the "from" pair first and then
 * the "to" pair, and fails on the first one not found.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

/**
 * A view binding for {@code DialogFromToPickerBinding}.
 */
public final class DialogFromToPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker fromDatePicker;
    @NonNull
    public final TextView fromTextView;
    @NonNull
    public final DatePicker toDatePicker;
    @NonNull
    public final TextView toTextView;

    private DialogFromToPickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker fromDatePicker,
                                      @NonNull TextView fromTextView, @NonNull DatePicker toDatePicker,
                                      @NonNull TextView toTextView) {
        this.rootView = rootView;
        this.fromDatePicker = fromDatePicker;
        this.fromTextView = fromTextView;
        this.toDatePicker = toDatePicker;
        this.toTextView = toTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFromToPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFromToPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the addView below is the only attach
        // step and the view is never added twice.
        View root = inflater.inflate(R.layout.dialog_from_to_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFromToPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in a fixed order and each sets id first, so a break reports only the
            // first missing view. Example: if both fromTextView and toDatePicker are absent, id
            // stops at R.id.fromTextView and only that name appears in the message.
            id = R.id.fromDatePicker;
            DatePicker fromDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (fromDatePicker == null) {
                break missingId;
            }

            id = R.id.fromTextView;
            TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
            if (fromTextView == null) {
                break missingId;
            }

            id = R.id.toDatePicker;
            DatePicker toDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (toDatePicker == null) {
                break missingId;
            }

            id = R.id.toTextView;
            TextView toTextView = ViewBindings.findChildViewById(rootView, id);
            if (toTextView == null) {
                break missingId;
            }

            // All four children have been found at this point; the root is cast to LinearLayout
            // without a check.
            return new DialogFromToPickerBinding((LinearLayout) rootView, fromDatePicker, fromTextView,
                    toDatePicker, toTextView);
        }
        // getResourceName turns the numeric id back into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
