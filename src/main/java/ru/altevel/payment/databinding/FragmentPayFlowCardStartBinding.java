/*
 * Wraps the fragment_pay_flow_card_start layout, a LinearLayout root holding one SumResultView, so
 * callers reach that view through a field rather than a lookup. Both inflate overloads end in
 * bind, which either builds the object from views it has found or throws, so an instance never
 * holds a null view.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SumResultView;
import ru.altevel.payment.R;

public final class FragmentPayFlowCardStartBinding implements ViewBinding {
    /**
     * The top of the inflated tree, cast to LinearLayout in bind; getRoot hands it back so callers
     * can attach or return the whole layout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SumResultView paymentDetailsView;

    private FragmentPayFlowCardStartBinding(@NonNull LinearLayout rootView,
            @NonNull SumResultView paymentDetailsView) {
        this.rootView = rootView;
        this.paymentDetailsView = paymentDetailsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayFlowCardStartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayFlowCardStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here whatever attachToParent says: the inflater only reads layout params
        // from parent, and attaching is done by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_flow_card_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFlowCardStartBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.paymentDetailsView;
            SumResultView paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailsView == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a missing child is reported before a
            // non-LinearLayout root would raise ClassCastException.
            return new FragmentPayFlowCardStartBinding((LinearLayout) rootView, paymentDetailsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
