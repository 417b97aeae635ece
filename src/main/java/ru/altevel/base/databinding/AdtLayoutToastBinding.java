/*
 * Binds the toast layout's views to typed fields. inflate() builds the view tree from
 * adt_layout_toast without attaching it, adds it to the parent only when asked, then calls bind().
 * bind() looks up each required child by ID and, if any is absent, throws with that ID's resource
 * name. The root FrameLayout doubles as adtHint, so bind() makes only three lookups.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.R;

/**
 * A view binding for {@code AdtLayoutToastBinding}.
 */
public final class AdtLayoutToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind() casts the root rather than searching for a child.
     */
    @NonNull
    public final FrameLayout adtHint;
    @NonNull
    public final LinearLayout adtToast;
    @NonNull
    public final ImageView adtToastIcon;
    @NonNull
    public final TextView adtToastText;

    private AdtLayoutToastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adtHint,
                                  @NonNull LinearLayout adtToast, @NonNull ImageView adtToastIcon,
                                  @NonNull TextView adtToastText) {
        this.rootView = rootView;
        this.adtHint = adtHint;
        this.adtToast = adtToast;
        this.adtToastIcon = adtToastIcon;
        this.adtToastText = adtToastText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdtLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdtLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the parent only lends layout params; attaching happens explicitly
        // below, and with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.adt_layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdtLayoutToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast without checking its type, so the layout root must be a FrameLayout
            // or this throws ClassCastException.
            FrameLayout adtHint = (FrameLayout) rootView;

            // id is updated before each lookup so that, on a break, it holds the ID that was not
            // found.
            id = R.id.adt_toast;
            LinearLayout adtToast = ViewBindings.findChildViewById(rootView, id);
            if (adtToast == null) {
                break missingId;
            }

            id = R.id.adt_toast_icon;
            ImageView adtToastIcon = ViewBindings.findChildViewById(rootView, id);
            if (adtToastIcon == null) {
                break missingId;
            }

            id = R.id.adt_toast_text;
            TextView adtToastText = ViewBindings.findChildViewById(rootView, id);
            if (adtToastText == null) {
                break missingId;
            }

            return new AdtLayoutToastBinding((FrameLayout) rootView, adtHint, adtToast, adtToastIcon,
                    adtToastText);
        }
        // Example: if adt_toast_icon is absent, id still holds R.id.adt_toast_icon and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
