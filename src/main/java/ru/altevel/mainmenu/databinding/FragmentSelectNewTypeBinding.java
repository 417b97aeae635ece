/*
 * Binds a layout with two required LinearLayout children, createProductButton and
 * createServiceButton, below a LinearLayout root. inflate builds R.layout.fragment_select_new_type
 * and passes the root to bind. bind checks both ids in order and throws a NullPointerException
 * naming the first absent one before it constructs the binding.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class FragmentSelectNewTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a LinearLayout rather than a Button, so only View and LinearLayout members are
     * available on it; the same holds for createServiceButton.
     */
    @NonNull
    public final LinearLayout createProductButton;

    @NonNull
    public final LinearLayout createServiceButton;

    private FragmentSelectNewTypeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout createProductButton, @NonNull LinearLayout createServiceButton) {
        this.rootView = rootView;
        this.createProductButton = createProductButton;
        this.createServiceButton = createServiceButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectNewTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectNewTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, is returned and bound;
        // parent is used only for LayoutParams.
        View root = inflater.inflate(R.layout.fragment_select_new_type, parent, false);
        // Requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectNewTypeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // If both children are missing, the first break leaves id at R.id.createProductButton, so
        // only that name is reported.
        missingId: {
            id = R.id.createProductButton;
            LinearLayout createProductButton = ViewBindings.findChildViewById(rootView, id);
            if (createProductButton == null) {
                break missingId;
            }

            id = R.id.createServiceButton;
            LinearLayout createServiceButton = ViewBindings.findChildViewById(rootView, id);
            if (createServiceButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new FragmentSelectNewTypeBinding((LinearLayout) rootView, createProductButton,
                    createServiceButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
