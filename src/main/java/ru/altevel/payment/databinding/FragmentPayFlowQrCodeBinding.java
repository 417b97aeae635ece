/*
 * Binds the fragment_pay_flow_qr_code layout, a LinearLayout root holding a QR image area, a
 * payment status area with icon, texts and progress bars, sum texts, a wait panel and two buttons.
 * inflate builds the tree and passes it to bind. bind looks up fifteen children by ID in
 * constructor-parameter order, sets rootLayout from the root partway through, and passes
 * everything to the private constructor. If any child is missing, binding stops with a
 * NullPointerException that names that ID, so a returned instance has all sixteen view fields
 * non-null.
 */
package ru.altevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.payment.R;

public final class FragmentPayFlowQrCodeBinding implements ViewBinding {
    /**
     * The root LinearLayout, kept private and returned by getRoot; rootLayout points to the same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button payCloseButton;

    /**
     * One of two ProgressBar fields; qrProgressBar is the other, and each is looked up under its
     * own ID.
     */
    @NonNull
    public final ProgressBar payProgressBar;

    @NonNull
    public final TextView payStatusHintText;

    @NonNull
    public final ImageView payStatusIcon;

    /**
     * Typed as plain View, so bind accepts any view type under payStatusIconBg and callers get
     * only the View API.
     */
    @NonNull
    public final View payStatusIconBg;

    @NonNull
    public final TextView payStatusText;

    /**
     * A ConstraintLayout, so the import of androidx.constraintlayout is needed for this binding;
     * qrCodeImageView has the same type.
     */
    @NonNull
    public final ConstraintLayout payStatusView;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final ConstraintLayout qrCodeImageView;

    @NonNull
    public final LinearLayout qrCodeView;

    @NonNull
    public final Button qrPrintButton;

    @NonNull
    public final ProgressBar qrProgressBar;

    /**
     * Not looked up by ID: bind assigns the root itself, so rootLayout and getRoot return the same
     * view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView sumText;

    @NonNull
    public final TextView sumTitle;

    @NonNull
    public final LinearLayout waitStatus;

    /**
     * Private; bind is the only caller, and it reaches this call only when every lookup has found
     * its view.
     */
    private FragmentPayFlowQrCodeBinding(@NonNull LinearLayout rootView,
            @NonNull Button payCloseButton, @NonNull ProgressBar payProgressBar,
            @NonNull TextView payStatusHintText, @NonNull ImageView payStatusIcon,
            @NonNull View payStatusIconBg, @NonNull TextView payStatusText,
            @NonNull ConstraintLayout payStatusView, @NonNull ImageView qrCodeImage,
            @NonNull ConstraintLayout qrCodeImageView, @NonNull LinearLayout qrCodeView,
            @NonNull Button qrPrintButton, @NonNull ProgressBar qrProgressBar,
            @NonNull LinearLayout rootLayout, @NonNull TextView sumText,
            @NonNull TextView sumTitle, @NonNull LinearLayout waitStatus) {
        this.rootView = rootView;
        this.payCloseButton = payCloseButton;
        this.payProgressBar = payProgressBar;
        this.payStatusHintText = payStatusHintText;
        this.payStatusIcon = payStatusIcon;
        this.payStatusIconBg = payStatusIconBg;
        this.payStatusText = payStatusText;
        this.payStatusView = payStatusView;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeImageView = qrCodeImageView;
        this.qrCodeView = qrCodeView;
        this.qrPrintButton = qrPrintButton;
        this.qrProgressBar = qrProgressBar;
        this.rootLayout = rootLayout;
        this.sumText = sumText;
        this.sumTitle = sumTitle;
        this.waitStatus = waitStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayFlowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached and the root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayFlowQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never given to the inflater; parent only supplies layout params, and
        // the view is added below when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_flow_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFlowQrCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // id is set before every lookup, so a break exits with id naming the view not found. With
        // fifteen lookups, the first gap in this order is the one reported: if qrCodeImage and
        // waitStatus are both absent, the message names qrCodeImage and waitStatus is never
        // searched.
        missingId: {
            id = R.id.payCloseButton;
            Button payCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (payCloseButton == null) {
                break missingId;
            }

            id = R.id.payProgressBar;
            ProgressBar payProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (payProgressBar == null) {
                break missingId;
            }

            id = R.id.payStatusHintText;
            TextView payStatusHintText = ViewBindings.findChildViewById(rootView, id);
            if (payStatusHintText == null) {
                break missingId;
            }

            id = R.id.payStatusIcon;
            ImageView payStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (payStatusIcon == null) {
                break missingId;
            }

            id = R.id.payStatusIconBg;
            // findChildViewById returns the found view as the declared variable type, here plain
            // View.
            View payStatusIconBg = ViewBindings.findChildViewById(rootView, id);
            if (payStatusIconBg == null) {
                break missingId;
            }

            id = R.id.payStatusText;
            TextView payStatusText = ViewBindings.findChildViewById(rootView, id);
            if (payStatusText == null) {
                break missingId;
            }

            id = R.id.payStatusView;
            ConstraintLayout payStatusView = ViewBindings.findChildViewById(rootView, id);
            if (payStatusView == null) {
                break missingId;
            }

            id = R.id.qrCodeImage;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.qrCodeImageView;
            ConstraintLayout qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImageView == null) {
                break missingId;
            }

            id = R.id.qrCodeView;
            LinearLayout qrCodeView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeView == null) {
                break missingId;
            }

            id = R.id.qrPrintButton;
            Button qrPrintButton = ViewBindings.findChildViewById(rootView, id);
            if (qrPrintButton == null) {
                break missingId;
            }

            id = R.id.qrProgressBar;
            ProgressBar qrProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (qrProgressBar == null) {
                break missingId;
            }

            // This cast sits between the qrProgressBar and sumText lookups. Trace: with a root
            // that is not a LinearLayout and all views up to qrProgressBar present,
            // ClassCastException is thrown here even if sumText is absent, so its missing-view
            // error never appears.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.sumText;
            TextView sumText = ViewBindings.findChildViewById(rootView, id);
            if (sumText == null) {
                break missingId;
            }

            id = R.id.sumTitle;
            TextView sumTitle = ViewBindings.findChildViewById(rootView, id);
            if (sumTitle == null) {
                break missingId;
            }

            id = R.id.waitStatus;
            LinearLayout waitStatus = ViewBindings.findChildViewById(rootView, id);
            if (waitStatus == null) {
                break missingId;
            }

            // rootView is cast again for the root argument; it is the same object already cast
            // into rootLayout.
            return new FragmentPayFlowQrCodeBinding((LinearLayout) rootView, payCloseButton,
                    payProgressBar, payStatusHintText, payStatusIcon, payStatusIconBg,
                    payStatusText, payStatusView, qrCodeImage, qrCodeImageView, qrCodeView,
                    qrPrintButton, qrProgressBar, rootLayout, sumText, sumTitle, waitStatus);
        }
        // getResourceName gives the package:id/entry name of the failed lookup, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
