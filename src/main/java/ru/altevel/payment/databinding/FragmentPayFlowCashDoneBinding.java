/*
 * Binds the fragment_pay_flow_cash_done layout. inflate builds the view tree and bind looks up
 * five child views by ID, storing them with the root in final fields. The root is kept twice, as
 * the private rootView behind getRoot and as the public rootLayout, and both refer to one object.
 * A missing child stops binding with a NullPointerException that names the resource, so a built
 * instance has no null field.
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

public final class FragmentPayFlowCashDoneBinding implements ViewBinding {
    /**
     * Private and read only through getRoot, unlike the public child fields.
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
     * The same object as rootView, because bind takes it from the root instead of searching for
     * it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Called only from bind, after every lookup has returned non-null.
     */
    private FragmentPayFlowCashDoneBinding(@NonNull LinearLayout rootView,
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
    public static FragmentPayFlowCashDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that uses no parent and does not attach; the caller adds getRoot to a container
        // if it needs to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayFlowCashDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; adding the view happens next, and only
        // when asked.
        View root = inflater.inflate(R.layout.fragment_pay_flow_cash_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFlowCashDoneBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the view that was not
        // found. Example: if paymentDoneMessageView and paymentInfoView are both absent, the break
        // comes at paymentDoneMessageView, and that name goes into the message.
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

            // No lookup is needed because this is the root itself; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new FragmentPayFlowCashDoneBinding((LinearLayout) rootView, displayLayout,
                    paymentDetailsView, paymentDoneMessageView, paymentInProgressView,
                    paymentInfoView, rootLayout);
        }
        // getResourceName turns the integer id into a name of the form package:id/entry, which
        // keeps the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
