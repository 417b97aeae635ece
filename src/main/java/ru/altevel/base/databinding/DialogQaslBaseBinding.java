/*
 * Binds the base dialog layout, which holds a header, an image, scrollable main text, a hint, a
 * content container and OK/Cancel buttons. inflate() builds the LinearLayout tree without
 * attaching it, adds it to the parent only when asked, and passes it to bind(). bind() resolves
 * eight children by ID, in alphabetical order of field name, and stops at the first missing one
 * with a NullPointerException that names it. The binding only keeps these references; it sets no
 * text, listeners or visibility.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

/**
 * A view binding for {@code DialogQaslBaseBinding}.
 */
public final class DialogQaslBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final ImageView mainImageView;
    /**
     * mainTextScroll and mainTextView are each looked up from the root, so the binding does not
     * check that the text view sits inside the scroll view.
     */
    @NonNull
    public final ScrollView mainTextScroll;
    @NonNull
    public final TextView mainTextView;
    @NonNull
    public final Button okButton;

    private DialogQaslBaseBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
                                  @NonNull FrameLayout contentView, @NonNull TextView headerTextView,
                                  @NonNull TextView hintTextView, @NonNull ImageView mainImageView,
                                  @NonNull ScrollView mainTextScroll, @NonNull TextView mainTextView,
                                  @NonNull Button okButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.contentView = contentView;
        this.headerTextView = headerTextView;
        this.hintTextView = hintTextView;
        this.mainImageView = mainImageView;
        this.mainTextScroll = mainTextScroll;
        this.mainTextView = mainTextView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQaslBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQaslBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; attaching happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_qasl_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQaslBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches the descendants of rootView, so these views can be nested
            // differently in the layout without changing this method.
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.headerTextView;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.hintTextView;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.mainImageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.mainTextScroll;
            ScrollView mainTextScroll = ViewBindings.findChildViewById(rootView, id);
            if (mainTextScroll == null) {
                break missingId;
            }

            id = R.id.mainTextView;
            TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
            if (mainTextView == null) {
                break missingId;
            }

            // okButton is checked last, so if both buttons are missing the message names
            // cancelButton, which is checked first.
            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // Argument order follows the constructor; swapping two views of the same type, such as
            // headerTextView and hintTextView, would still compile but bind the wrong views.
            return new DialogQaslBaseBinding((LinearLayout) rootView, cancelButton, contentView,
                    headerTextView, hintTextView, mainImageView, mainTextScroll, mainTextView,
                    okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
