/*
 * Wraps a layout whose root is the custom Chip view. There are no child lookups, so binding only
 * casts the root and keeps it as the sole field.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.chips.Chip;

/**
 * A view binding for {@code ChipBinding}.
 */
public final class ChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private ChipBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; the view is attached below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        // The explicit check gives a named NullPointerException, because casting null would
        // otherwise succeed and yield a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ChipBinding((Chip) rootView);
    }
}
