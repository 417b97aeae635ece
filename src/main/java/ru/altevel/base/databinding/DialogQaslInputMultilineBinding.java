/*
 * Binds the multiline input dialog layout: a LinearLayout root with one EditText found by ID.
 * inflate() creates the tree without attaching it and adds it to the parent when attachToParent is
 * true. bind() then builds the binding, or throws a NullPointerException naming the missing view.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

/**
 * A view binding for {@code DialogQaslInputMultilineBinding}.
 */
public final class DialogQaslInputMultilineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain EditText, so any EditText subclass in the layout binds here.
     */
    @NonNull
    public final EditText qaslInputEditTextMultiline;

    private DialogQaslInputMultilineBinding(@NonNull LinearLayout rootView,
                                            @NonNull EditText qaslInputEditTextMultiline) {
        this.rootView = rootView;
        this.qaslInputEditTextMultiline = qaslInputEditTextMultiline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQaslInputMultilineBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached, with no parent to lend layout params; the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQaslInputMultilineBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qasl_input_multiline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQaslInputMultilineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before the lookup so the failure path below reports this resource's
            // name.
            id = R.id.qasl_input_edit_text_multiline;
            EditText qaslInputEditTextMultiline = ViewBindings.findChildViewById(rootView, id);
            if (qaslInputEditTextMultiline == null) {
                break missingId;
            }

            // The root is cast without a check; a layout root other than LinearLayout fails here
            // with ClassCastException.
            return new DialogQaslInputMultilineBinding((LinearLayout) rootView,
                    qaslInputEditTextMultiline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
