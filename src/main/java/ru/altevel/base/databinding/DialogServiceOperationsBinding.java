/*
 * Binds the service operations dialog, a LinearLayout with three buttons named for sending logs,
 * sending a period and syncing. inflate() builds the tree detached and attaches it to the parent
 * only on request. bind() finds the buttons in the order sendLogs, sendPeriod, sync and stops at
 * the first one absent. A missing button aborts binding with a NullPointerException that carries
 * its resource name.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

/**
 * A view binding for {@code DialogServiceOperationsBinding}.
 */
public final class DialogServiceOperationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button sendLogsButton;
    @NonNull
    public final Button sendPeriodButton;
    @NonNull
    public final Button syncButton;

    private DialogServiceOperationsBinding(@NonNull LinearLayout rootView,
                                           @NonNull Button sendLogsButton,
                                           @NonNull Button sendPeriodButton,
                                           @NonNull Button syncButton) {
        this.rootView = rootView;
        this.sendLogsButton = sendLogsButton;
        this.sendPeriodButton = sendPeriodButton;
        this.syncButton = syncButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServiceOperationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServiceOperationsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false here plus the addView below means the view is attached at most once; a null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_service_operations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServiceOperationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its ID so the failure path knows which view was missing.
            // Example: a layout lacking only syncButton passes the first two checks, leaves id at
            // R.id.syncButton, and the message names that resource.
            id = R.id.sendLogsButton;
            Button sendLogsButton = ViewBindings.findChildViewById(rootView, id);
            if (sendLogsButton == null) {
                break missingId;
            }

            id = R.id.sendPeriodButton;
            Button sendPeriodButton = ViewBindings.findChildViewById(rootView, id);
            if (sendPeriodButton == null) {
                break missingId;
            }

            id = R.id.syncButton;
            Button syncButton = ViewBindings.findChildViewById(rootView, id);
            if (syncButton == null) {
                break missingId;
            }

            // All three buttons are non-null by here; the root cast to LinearLayout is not
            // checked.
            return new DialogServiceOperationsBinding((LinearLayout) rootView, sendLogsButton,
                    sendPeriodButton, syncButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
