/*
 * Binds a title layout whose views are inflated straight into a caller-supplied parent, so there
 * is no detached inflate variant. The parent itself becomes the binding's root, and bind()
 * searches it for the title TextView.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

/**
 * A view binding for {@code DialogFragmentTitleLayoutBinding}.
 */
public final class DialogFragmentTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView fragmentDialogWithHeaderTitleTextView;

    private DialogFragmentTitleLayoutBinding(@NonNull View rootView,
                                             @NonNull TextView fragmentDialogWithHeaderTitleTextView) {
        this.rootView = rootView;
        this.fragmentDialogWithHeaderTitleTextView = fragmentDialogWithHeaderTitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent, so a parent is required.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.dialog_fragment_title_layout, parent);
        // parent is bound rather than the inflated result, so the title view is searched among all
        // of parent's descendants.
        return bind(parent);
    }

    @NonNull
    public static DialogFragmentTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_dialog_with_header_title_text_view;
            TextView fragmentDialogWithHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogWithHeaderTitleTextView == null) {
                break missingId;
            }

            // rootView is kept as a plain View, so any parent type works here, unlike the bindings
            // that cast their root.
            return new DialogFragmentTitleLayoutBinding(rootView, fragmentDialogWithHeaderTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
