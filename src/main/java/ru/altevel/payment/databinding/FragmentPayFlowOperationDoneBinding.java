/*
 * Binds the fragment_pay_flow_operation_done layout. It is the same shape as the other done
 * screens but has no paymentDetailsView: four children are found by ID, and the root is also
 * exposed as rootLayout. inflate creates the tree and hands it to bind. bind either returns a
 * fully populated instance or throws a NullPointerException that names the first missing ID.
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
import ru.altevel.payment.R;

public final class FragmentPayFlowOperationDoneBinding implements ViewBinding {
    /**
     * The root LinearLayout returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout displayLayout;

    @NonNull
    public final CompletionResultView paymentDoneMessageView;

    @NonNull
    public final ProgressResultView paymentInProgressView;

    @NonNull
    public final HorizontalTwoTextsView paymentInfoView;

    /**
     * The same object as rootView, assigned from the root in bind.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Reached only through bind, after all four lookups have succeeded.
     */
    private FragmentPayFlowOperationDoneBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout displayLayout,
            @NonNull CompletionResultView paymentDoneMessageView,
            @NonNull ProgressResultView paymentInProgressView,
            @NonNull HorizontalTwoTextsView paymentInfoView, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.displayLayout = displayLayout;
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
    public static FragmentPayFlowOperationDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places getRoot where it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayFlowOperationDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params here; whether the view is attached is decided next,
        // and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_flow_operation_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFlowOperationDoneBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // id is updated before each lookup so a break leaves it naming the view that failed.
        // Lookups run displayLayout, paymentDoneMessageView, paymentInProgressView,
        // paymentInfoView, so if displayLayout is absent the others are never searched.
        missingId: {
            id = R.id.displayLayout;
            LinearLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
            if (displayLayout == null) {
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

            // Not searched for, because it is the root; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new FragmentPayFlowOperationDoneBinding((LinearLayout) rootView, displayLayout,
                    paymentDoneMessageView, paymentInProgressView, paymentInfoView, rootLayout);
        }
        // Converts the numeric id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
