/*
 * Binds the fragment_pay_flow_cash_input layout, which holds a CalculatorLayout, keepChangeButton,
 * rub100Button, rub500Button, rub1000Button and rub5000Button, plus display, info and panel views.
 * inflate builds the tree and passes it to bind. bind fetches ten children by ID in the same order
 * as the constructor parameters and hands them to the private constructor. A missing child stops
 * binding with a NullPointerException that names its resource, so callers can use every public
 * field without null checks.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.CalculatorLayout;
import ru.altevel.base.presentation.ui.views.HorizontalTwoTextsView;
import ru.altevel.base.presentation.ui.views.SumResultView;
import ru.altevel.payment.R;

public final class FragmentPayFlowCashInputBinding implements ViewBinding {
    /**
     * The root LinearLayout; unlike the child fields it is private and reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout additionalPanelLayout;

    @NonNull
    public final CalculatorLayout calculatorCashLayout;

    @NonNull
    public final LinearLayout displayLayout;

    @NonNull
    public final Button keepChangeButton;

    @NonNull
    public final SumResultView paymentDetailsView;

    @NonNull
    public final HorizontalTwoTextsView paymentInfoView;

    /**
     * Fields are listed by name, which puts rub1000Button ahead of rub100Button and rub5000Button
     * ahead of rub500Button; bind checks them in that same order.
     */
    @NonNull
    public final Button rub1000Button;

    @NonNull
    public final Button rub100Button;

    @NonNull
    public final Button rub5000Button;

    @NonNull
    public final Button rub500Button;

    /**
     * Only bind calls this constructor, and only once all ten lookups have succeeded.
     */
    private FragmentPayFlowCashInputBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout additionalPanelLayout,
            @NonNull CalculatorLayout calculatorCashLayout,
            @NonNull LinearLayout displayLayout, @NonNull Button keepChangeButton,
            @NonNull SumResultView paymentDetailsView,
            @NonNull HorizontalTwoTextsView paymentInfoView, @NonNull Button rub1000Button,
            @NonNull Button rub100Button, @NonNull Button rub5000Button,
            @NonNull Button rub500Button) {
        this.rootView = rootView;
        this.additionalPanelLayout = additionalPanelLayout;
        this.calculatorCashLayout = calculatorCashLayout;
        this.displayLayout = displayLayout;
        this.keepChangeButton = keepChangeButton;
        this.paymentDetailsView = paymentDetailsView;
        this.paymentInfoView = paymentInfoView;
        this.rub1000Button = rub1000Button;
        this.rub100Button = rub100Button;
        this.rub5000Button = rub5000Button;
        this.rub500Button = rub500Button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayFlowCashInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root has no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayFlowCashInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; parent only supplies layout params, and
        // the view is added below if asked. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_pay_flow_cash_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFlowCashInputBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Trace: if the layout lacked keepChangeButton, the first three lookups succeed, id is set
        // to keepChangeButton, the lookup returns null, and the break jumps past the return to the
        // throw, reporting keepChangeButton even if later views are also absent.
        missingId: {
            id = R.id.additionalPanelLayout;
            LinearLayout additionalPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (additionalPanelLayout == null) {
                break missingId;
            }

            id = R.id.calculatorCashLayout;
            CalculatorLayout calculatorCashLayout = ViewBindings.findChildViewById(rootView, id);
            if (calculatorCashLayout == null) {
                break missingId;
            }

            id = R.id.displayLayout;
            LinearLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
            if (displayLayout == null) {
                break missingId;
            }

            id = R.id.keepChangeButton;
            Button keepChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (keepChangeButton == null) {
                break missingId;
            }

            id = R.id.paymentDetailsView;
            SumResultView paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailsView == null) {
                break missingId;
            }

            id = R.id.paymentInfoView;
            HorizontalTwoTextsView paymentInfoView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoView == null) {
                break missingId;
            }

            id = R.id.rub1000Button;
            Button rub1000Button = ViewBindings.findChildViewById(rootView, id);
            if (rub1000Button == null) {
                break missingId;
            }

            id = R.id.rub100Button;
            Button rub100Button = ViewBindings.findChildViewById(rootView, id);
            if (rub100Button == null) {
                break missingId;
            }

            id = R.id.rub5000Button;
            Button rub5000Button = ViewBindings.findChildViewById(rootView, id);
            if (rub5000Button == null) {
                break missingId;
            }

            id = R.id.rub500Button;
            Button rub500Button = ViewBindings.findChildViewById(rootView, id);
            if (rub500Button == null) {
                break missingId;
            }

            // The root cast runs only after all ten lookups, so a root that is not a LinearLayout
            // shows up as ClassCastException rather than as a missing-view error.
            return new FragmentPayFlowCashInputBinding((LinearLayout) rootView, additionalPanelLayout,
                    calculatorCashLayout, displayLayout, keepChangeButton, paymentDetailsView,
                    paymentInfoView, rub1000Button, rub100Button, rub5000Button, rub500Button);
        }
        // id still holds the failed lookup's resource, and getResourceName gives its
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
