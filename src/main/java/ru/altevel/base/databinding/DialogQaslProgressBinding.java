/*
 * Binds a layout whose root is itself a ProgressBar. bind() performs no child lookup: the same
 * view is stored as both the root and the progressBar field, so the two references are always the
 * same object.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.base.R;

/**
 * A view binding for {@code DialogQaslProgressBinding}.
 */
public final class DialogQaslProgressBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    /**
     * Same instance as rootView, exposed as a public field alongside getRoot().
     */
    @NonNull
    public final ProgressBar progressBar;

    private DialogQaslProgressBinding(@NonNull ProgressBar rootView,
                                      @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQaslProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQaslProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qasl_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQaslProgressBinding bind(@NonNull View rootView) {
        // Checked explicitly so a null root fails with a named exception, since casting null
        // succeeds and would produce a binding that holds nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ProgressBar progressBar = (ProgressBar)rootView;

        return new DialogQaslProgressBinding((ProgressBar) rootView, progressBar);
    }
}
