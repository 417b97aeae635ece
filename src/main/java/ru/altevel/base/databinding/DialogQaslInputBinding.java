/*
 * Binds the input dialog layout, a LinearLayout holding one QaslFloatingEditText. inflate()
 * creates the tree detached and attaches it to the parent only when asked. bind() then looks up
 * the edit text by ID and throws a NullPointerException with the resource name when it is absent.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;

/**
 * A view binding for {@code DialogQaslInputBinding}.
 */
public final class DialogQaslInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the custom QaslFloatingEditText, so the view with this ID must be that class.
     * findChildViewById returns it through a generic cast, and a view of the wrong type would
     * surface as a ClassCastException at the assignment.
     */
    @NonNull
    public final QaslFloatingEditText qaslInputEditText;

    private DialogQaslInputBinding(@NonNull LinearLayout rootView,
                                   @NonNull QaslFloatingEditText qaslInputEditText) {
        this.rootView = rootView;
        this.qaslInputEditText = qaslInputEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQaslInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQaslInputBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root pick up the parent's layout params without
        // being attached twice by the addView below.
        View root = inflater.inflate(R.layout.dialog_qasl_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQaslInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.qasl_input_edit_text;
            QaslFloatingEditText qaslInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (qaslInputEditText == null) {
                break missingId;
            }

            return new DialogQaslInputBinding((LinearLayout) rootView, qaslInputEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
