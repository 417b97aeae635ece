/*
 * Holds typed references to the views of the product card layout, so callers reach each widget
 * through a field instead of looking it up by id. Creation runs inflate, then bind, then the
 * private constructor. inflate builds R.layout.fragment_product_card, optionally attaches it, and
 * hands the root to bind. bind looks up every required view by id and throws a
 * NullPointerException naming the first id it cannot find. Two entries, markingSelectorView and
 * stsLayout, are exposed as nested bindings of included layouts rather than plain views, and all
 * fields are final, so an instance describes one inflated tree for its whole life.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslPlusMinusCountView;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.mainmenu.R;

/**
 * As a ViewBinding it exposes the top view through getRoot, and the public fields are the
 * id-bearing descendants that bind requires to be present.
 */
public final class FragmentProductCardBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. bind casts the given root to LinearLayout, so a root of
     * any other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout PriceAndCounterLayout;

    @NonNull
    public final ImageTextView deleteButton;

    /**
     * Holds the binding of the included marking selector layout, not the View itself, so that
     * layout's children are reached through this object's fields.
     */
    @NonNull
    public final LayoutTmExciseSelectorBinding markingSelectorView;

    @NonNull
    public final QaslSpinnerView measurementUnitsView;

    @NonNull
    public final RecyclerView modifiersContainer;

    @NonNull
    public final QaslFloatingEditText nameEditText;

    @NonNull
    public final LinearLayout ndsAndCounterLayout;

    @NonNull
    public final QaslSpinnerView ndsSpinnerView;

    @NonNull
    public final QaslSpinnerView paymentObjectSpinnerView;

    @NonNull
    public final QaslPlusMinusCountView plusMinusCountView;

    @NonNull
    public final TextView priceHint;

    @NonNull
    public final QaslFloatingEditText priceLabelEditText;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final TextView priceValue;

    @NonNull
    public final QaslFloatingEditText productCountEditText;

    @NonNull
    public final LinearLayout productFieldsLayout;

    @NonNull
    public final NestedScrollView productFieldsScrollView;

    @NonNull
    public final TextView productNameTextView;

    @NonNull
    public final QaslSpinnerView productTypeSpinner;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Like markingSelectorView, this is the included layout's own binding rather than its root
     * view.
     */
    @NonNull
    public final LayoutStsProductCardBinding stsLayout;

    @NonNull
    public final LinearLayout toolbarView;

    @NonNull
    public final QaslFloatingEditText weightEditText;

    @NonNull
    public final QaslFloatingEditText weightInPackEditText;

    @NonNull
    public final QaslFloatingEditText weightInPackEditTextTouchMode;

    private FragmentProductCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout PriceAndCounterLayout, @NonNull ImageTextView deleteButton,
            @NonNull LayoutTmExciseSelectorBinding markingSelectorView,
            @NonNull QaslSpinnerView measurementUnitsView,
            @NonNull RecyclerView modifiersContainer, @NonNull QaslFloatingEditText nameEditText,
            @NonNull LinearLayout ndsAndCounterLayout, @NonNull QaslSpinnerView ndsSpinnerView,
            @NonNull QaslSpinnerView paymentObjectSpinnerView,
            @NonNull QaslPlusMinusCountView plusMinusCountView, @NonNull TextView priceHint,
            @NonNull QaslFloatingEditText priceLabelEditText, @NonNull RelativeLayout priceLayout,
            @NonNull TextView priceValue, @NonNull QaslFloatingEditText productCountEditText,
            @NonNull LinearLayout productFieldsLayout,
            @NonNull NestedScrollView productFieldsScrollView,
            @NonNull TextView productNameTextView, @NonNull QaslSpinnerView productTypeSpinner,
            @NonNull ProgressBar progressBar, @NonNull LayoutStsProductCardBinding stsLayout,
            @NonNull LinearLayout toolbarView, @NonNull QaslFloatingEditText weightEditText,
            @NonNull QaslFloatingEditText weightInPackEditText,
            @NonNull QaslFloatingEditText weightInPackEditTextTouchMode) {
        this.rootView = rootView;
        this.PriceAndCounterLayout = PriceAndCounterLayout;
        this.deleteButton = deleteButton;
        this.markingSelectorView = markingSelectorView;
        this.measurementUnitsView = measurementUnitsView;
        this.modifiersContainer = modifiersContainer;
        this.nameEditText = nameEditText;
        this.ndsAndCounterLayout = ndsAndCounterLayout;
        this.ndsSpinnerView = ndsSpinnerView;
        this.paymentObjectSpinnerView = paymentObjectSpinnerView;
        this.plusMinusCountView = plusMinusCountView;
        this.priceHint = priceHint;
        this.priceLabelEditText = priceLabelEditText;
        this.priceLayout = priceLayout;
        this.priceValue = priceValue;
        this.productCountEditText = productCountEditText;
        this.productFieldsLayout = productFieldsLayout;
        this.productFieldsScrollView = productFieldsScrollView;
        this.productNameTextView = productNameTextView;
        this.productTypeSpinner = productTypeSpinner;
        this.progressBar = progressBar;
        this.stsLayout = stsLayout;
        this.toolbarView = toolbarView;
        this.weightEditText = weightEditText;
        this.weightInPackEditText = weightInPackEditText;
        this.weightInPackEditTextTouchMode = weightInPackEditTextTouchMode;
    }

    /**
     * Returns the exact view passed to bind. When inflate was called without attaching, the caller
     * must add this view to a hierarchy or return it as a fragment's view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container and stays
     * detached.
     */
    @NonNull
    public static FragmentProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested. A non-null parent
        // still supplies LayoutParams, and the call returns the layout's own root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_product_card, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the root as the parent's last child, using the
            // LayoutParams produced above.
            parent.addView(root);
        }
        // Binding comes after attachment, so if a required view is missing the exception is thrown
        // while the root is already inside the parent.
        return bind(root);
    }

    /**
     * Accepts a root inflated anywhere and checks the ids in a fixed order. For example, if both
     * priceHint and weightEditText are absent, the break at priceHint leaves id equal to
     * R.id.priceHint, and only that name reaches the message.
     */
    @NonNull
    public static FragmentProductCardBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Each id is stored before its lookup, so after a break id is exactly the one that failed.
        // Assigning it after the lookup would report the previously checked id instead.
        missingId: {
            id = R.id.PriceAndCounterLayout;
            LinearLayout PriceAndCounterLayout = ViewBindings.findChildViewById(rootView, id);
            if (PriceAndCounterLayout == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            ImageTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.markingSelectorView;
            // Fetched as a plain View, since only its presence is checked here; the included
            // layout's own children are handled by its binding on the next step.
            View markingSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (markingSelectorView == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null.
            LayoutTmExciseSelectorBinding binding_markingSelectorView = LayoutTmExciseSelectorBinding.bind(markingSelectorView);

            id = R.id.measurementUnitsView;
            QaslSpinnerView measurementUnitsView = ViewBindings.findChildViewById(rootView, id);
            if (measurementUnitsView == null) {
                break missingId;
            }

            id = R.id.modifiersContainer;
            RecyclerView modifiersContainer = ViewBindings.findChildViewById(rootView, id);
            if (modifiersContainer == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            QaslFloatingEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.ndsAndCounterLayout;
            LinearLayout ndsAndCounterLayout = ViewBindings.findChildViewById(rootView, id);
            if (ndsAndCounterLayout == null) {
                break missingId;
            }

            id = R.id.ndsSpinnerView;
            QaslSpinnerView ndsSpinnerView = ViewBindings.findChildViewById(rootView, id);
            if (ndsSpinnerView == null) {
                break missingId;
            }

            id = R.id.paymentObjectSpinnerView;
            QaslSpinnerView paymentObjectSpinnerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentObjectSpinnerView == null) {
                break missingId;
            }

            id = R.id.plusMinusCountView;
            QaslPlusMinusCountView plusMinusCountView = ViewBindings.findChildViewById(rootView, id);
            if (plusMinusCountView == null) {
                break missingId;
            }

            id = R.id.priceHint;
            TextView priceHint = ViewBindings.findChildViewById(rootView, id);
            if (priceHint == null) {
                break missingId;
            }

            id = R.id.priceLabelEditText;
            QaslFloatingEditText priceLabelEditText = ViewBindings.findChildViewById(rootView, id);
            if (priceLabelEditText == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceValue;
            TextView priceValue = ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            id = R.id.productCountEditText;
            QaslFloatingEditText productCountEditText = ViewBindings.findChildViewById(rootView, id);
            if (productCountEditText == null) {
                break missingId;
            }

            id = R.id.productFieldsLayout;
            LinearLayout productFieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (productFieldsLayout == null) {
                break missingId;
            }

            id = R.id.productFieldsScrollView;
            NestedScrollView productFieldsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (productFieldsScrollView == null) {
                break missingId;
            }

            id = R.id.productNameTextView;
            TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (productNameTextView == null) {
                break missingId;
            }

            id = R.id.productTypeSpinner;
            QaslSpinnerView productTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (productTypeSpinner == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Follows the same pattern as markingSelectorView: a presence check on the plain View,
            // then wrapping it in the included layout's binding.
            id = R.id.stsLayout;
            View stsLayout = ViewBindings.findChildViewById(rootView, id);
            if (stsLayout == null) {
                break missingId;
            }
            LayoutStsProductCardBinding binding_stsLayout = LayoutStsProductCardBinding.bind(stsLayout);

            id = R.id.toolbarView;
            LinearLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.weightEditText;
            QaslFloatingEditText weightEditText = ViewBindings.findChildViewById(rootView, id);
            if (weightEditText == null) {
                break missingId;
            }

            id = R.id.weightInPackEditText;
            QaslFloatingEditText weightInPackEditText = ViewBindings.findChildViewById(rootView, id);
            if (weightInPackEditText == null) {
                break missingId;
            }

            id = R.id.weightInPackEditTextTouchMode;
            QaslFloatingEditText weightInPackEditTextTouchMode = ViewBindings.findChildViewById(rootView, id);
            if (weightInPackEditTextTouchMode == null) {
                break missingId;
            }

            // Every local is non-null at this point. The arguments are positional and must follow
            // the constructor's parameter order, so a new view has to be added at the same
            // position in both places.
            return new FragmentProductCardBinding((LinearLayout) rootView, PriceAndCounterLayout,
                    deleteButton, binding_markingSelectorView, measurementUnitsView,
                    modifiersContainer, nameEditText, ndsAndCounterLayout, ndsSpinnerView,
                    paymentObjectSpinnerView, plusMinusCountView, priceHint, priceLabelEditText,
                    priceLayout, priceValue, productCountEditText, productFieldsLayout,
                    productFieldsScrollView, productNameTextView, productTypeSpinner, progressBar,
                    binding_stsLayout, toolbarView, weightEditText, weightInPackEditText,
                    weightInPackEditTextTouchMode);
        }
        // Reached only through a break, since the success path returns inside the block.
        // getResourceName turns the numeric id into its package:type/entry form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Because NullPointerException is unchecked, callers need no try block, and a layout that
        // lacks a view fails at bind time rather than at the first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
