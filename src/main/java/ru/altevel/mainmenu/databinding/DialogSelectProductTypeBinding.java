/*
 * Binds the product type selection dialog layout. Inflate builds the tree and hands its root to
 * bind, which requires one spinner child and throws if it is absent. The root is cast to
 * LinearLayout and returned by getRoot, so the layout's top element must be that type.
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

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.mainmenu.R;

/**
 * View Binding for {@link R.layout#dialog_select_product_type}.
 */
public final class DialogSelectProductTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QaslSpinnerView productTypeSpinner;

    private DialogSelectProductTypeBinding(@NonNull LinearLayout rootView,
            @NonNull QaslSpinnerView productTypeSpinner) {
        this.rootView = rootView;
        this.productTypeSpinner = productTypeSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the parent only supplies layout params. addView
        // below attaches it when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_select_product_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectProductTypeBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.productTypeSpinner;
            QaslSpinnerView productTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (productTypeSpinner == null) {
                break missingId;
            }

            return new DialogSelectProductTypeBinding((LinearLayout) rootView, productTypeSpinner);
        }
        // id still holds the spinner id from the failed lookup, so the message names it: "Missing
        // required view with ID: " followed by a name ending in id/productTypeSpinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
