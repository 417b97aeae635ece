/*
 * Binds the fragment_pay_flow_offset_prepayment_done layout: five child views are found by ID
 * under a LinearLayout root and kept in final fields. Both inflate overloads create the tree and
 * then call bind, the single place where views are found and the object is built. rootLayout is
 * not looked up: bind assigns the root itself, so it and getRoot return the same view. A missing
 * child ends binding with a NullPointerException that names the absent ID.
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

import ru.altevel.base.presentation.ui.views.CompletionResultView;
import ru.altevel.base.presentation.ui.views.HorizontalTwoTextsView;
import ru.altevel.base.presentation.ui.views.ProgressResultView;
import ru.altevel.base.presentation.ui.views.SumResultView;
import ru.altevel.payment.R;

public final class FragmentPayFlowOffsetPrepaymentDoneBinding implements ViewBinding {
    /**
     * Holds the inflated or supplied root after the cast in bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout displayLayout;

    @NonNull
    public final SumResultView paymentDetailsView;

    @NonNull
    public final CompletionResultView paymentDoneMessageView;

    @NonNull
    public final ProgressResultView paymentInProgressView;

    @NonNull
    public final HorizontalTwoTextsView paymentInfoView;

    /**
     * An alias of rootView, set from the root in bind rather than found among its children.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Private, so instances come only from bind, with every argument already checked for null.
     */
    private FragmentPayFlowOffsetPrepaymentDoneBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout displayLayout, @NonNull SumResultView paymentDetailsView,
            @NonNull CompletionResultView paymentDoneMessageView,
            @NonNull ProgressResultView paymentInProgressView,
            @NonNull HorizontalTwoTextsView paymentInfoView, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.displayLayout = displayLayout;
        this.paymentDetailsView = paymentDetailsView;
        this.paymentDoneMessageView = paymentDoneMessageView;
        this.paymentInProgressView = paymentInProgressView;
        this.paymentInfoView = paymentInfoView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayFlowOffsetPrepaymentDoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayFlowOffsetPrepaymentDoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand lets parent provide layout params without the
        // inflater adding the view; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_pay_flow_offset_prepayment_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFlowOffsetPrepaymentDoneBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw after it. Because id
        // is reassigned before each search, the reported ID is the first one found missing: with
        // only paymentInProgressView absent, the first three lookups pass and the message names
        // paymentInProgressView.
        missingId: {
            id = R.id.displayLayout;
            LinearLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
            if (displayLayout == null) {
                break missingId;
            }

            id = R.id.paymentDetailsView;
            SumResultView paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailsView == null) {
                break missingId;
            }

            id = R.id.paymentDoneMessageView;
            CompletionResultView paymentDoneMessageView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDoneMessageView == null) {
                break missingId;
            }

            id = R.id.paymentInProgressView;
            ProgressResultView paymentInProgressView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInProgressView == null) {
                break missingId;
            }

            id = R.id.paymentInfoView;
            HorizontalTwoTextsView paymentInfoView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoView == null) {
                break missingId;
            }

            // This cast, like the one in the constructor call, throws ClassCastException if the
            // root is not a LinearLayout, but only once every child has been found.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new FragmentPayFlowOffsetPrepaymentDoneBinding((LinearLayout) rootView,
                    displayLayout, paymentDetailsView, paymentDoneMessageView, paymentInProgressView,
                    paymentInfoView, rootLayout);
        }
        // getResourceName resolves id to its package:id/entry form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
