/*
 * Gives typed access to a FrameLayout-rooted tab item holding two ImageViews, tabImageView and
 * tabLockerView. inflate builds R.layout.item_main_menu_tab and passes the root to bind. bind
 * checks both ids in that order and throws a NullPointerException naming the first absent one
 * before it constructs the binding.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class ItemMainMenuTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView tabImageView;

    /**
     * A second ImageView inside the same FrameLayout as tabImageView; bind requires it even though
     * it is listed after the main image.
     */
    @NonNull
    public final ImageView tabLockerView;

    private ItemMainMenuTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView tabImageView,
            @NonNull ImageView tabLockerView) {
        this.rootView = rootView;
        this.tabImageView = tabImageView;
        this.tabLockerView = tabLockerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainMenuTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the tab's own root; a non-null parent contributes
        // LayoutParams only.
        View root = inflater.inflate(R.layout.item_main_menu_tab, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainMenuTabBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Because tabImageView is looked up first, a tab missing both images reports tabImageView.
        missingId: {
            id = R.id.tabImageView;
            ImageView tabImageView = ViewBindings.findChildViewById(rootView, id);
            if (tabImageView == null) {
                break missingId;
            }

            id = R.id.tabLockerView;
            ImageView tabLockerView = ViewBindings.findChildViewById(rootView, id);
            if (tabLockerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemMainMenuTabBinding((FrameLayout) rootView, tabImageView, tabLockerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
