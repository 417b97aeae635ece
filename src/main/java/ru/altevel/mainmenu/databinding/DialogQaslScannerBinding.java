/*
 * Wraps the scanner dialog layout in a typed holder. Either inflate method builds the view tree
 * and passes its root to bind, which looks up each required child by id and stores the views in
 * final fields. If a required child is missing, bind throws instead of returning a partly filled
 * holder, so each field is set once at construction and never changes.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.CameraScanView;
import ru.altevel.mainmenu.R;

/**
 * View Binding for {@link R.layout#dialog_qasl_scanner}.
 */
public final class DialogQaslScannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CameraScanView cameraScanView;

    /**
     * Holds the same object as rootView, not a separate child view.
     */
    @NonNull
    public final FrameLayout imgContainer;

    @NonNull
    public final EditText scannerEditText;

    private DialogQaslScannerBinding(@NonNull FrameLayout rootView,
            @NonNull CameraScanView cameraScanView, @NonNull FrameLayout imgContainer,
            @NonNull EditText scannerEditText) {
        this.rootView = rootView;
        this.cameraScanView = cameraScanView;
        this.imgContainer = imgContainer;
        this.scannerEditText = scannerEditText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQaslScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQaslScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater take layout params from it, while false keeps the
        // view detached. Attaching happens below only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_qasl_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQaslScannerBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.cameraScanView;
            CameraScanView cameraScanView = ViewBindings.findChildViewById(rootView, id);
            if (cameraScanView == null) {
                break missingId;
            }

            // This is only a cast, so it has no id check and no error entry. A root of another
            // type fails here with ClassCastException.
            FrameLayout imgContainer = (FrameLayout) rootView;

            id = R.id.scannerEditText;
            EditText scannerEditText = ViewBindings.findChildViewById(rootView, id);
            if (scannerEditText == null) {
                break missingId;
            }

            return new DialogQaslScannerBinding((FrameLayout) rootView, cameraScanView,
                    imgContainer, scannerEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
