/*
 * Binds the product creation form layout: text fields, spinners, two switch groups, a few icons
 * and clickable areas, and a nested no-connection stub. Each inflate call ends in bind, which
 * looks up twenty-eight required views in a fixed order and throws for the first one absent. It
 * also looks up one optional button that may stay null. The stub view is wrapped in its own
 * binding before the holder is built. Unlike the other bindings here, the root is kept as a plain
 * View with no cast, so any root type is accepted.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.mainmenu.R;

/**
 * View Binding for {@link R.layout#fragment_create_product}.
 */
public final class FragmentCreateProductBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so getRoot returns it as is and bind never casts
     * it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final QaslFloatingEditText alcoCodeEditText;

    @Nullable
    public final FloatingActionButton barcodeScannerFab;

    @NonNull
    public final QaslFloatingEditText createProductArticleEditText;

    /**
     * Declared as plain View, so bind accepts a view of any class under this id. The same holds
     * for createProductCategoryClicker and delimiter2.
     */
    @NonNull
    public final View createProductBarcodeClicker;

    @NonNull
    public final QaslFloatingEditText createProductBarcodeEditText;

    @NonNull
    public final ImageView createProductBarcodeIcon;

    @NonNull
    public final View createProductCategoryClicker;

    @NonNull
    public final QaslFloatingEditText createProductCategoryEditText;

    @NonNull
    public final ImageView createProductCategoryIcon;

    @NonNull
    public final ImageView createProductImage;

    @NonNull
    public final TextView createProductMarkingHint;

    @NonNull
    public final QaslFloatingEditText createProductNameEditText;

    @NonNull
    public final QaslSpinnerView createProductNdsSpinner;

    /**
     * Holds a nested binding, not the view itself; callers reach the stub's views through this
     * object.
     */
    @NonNull
    public final CreateProductNoConnectionStubBinding createProductNoInternetConnectionStub;

    @NonNull
    public final QaslFloatingEditText createProductPriceEditText;

    @NonNull
    public final QaslSpinnerView createProductTypeSpinner;

    @NonNull
    public final QaslSpinnerView createProductUnitsSpinner;

    @NonNull
    public final View delimiter2;

    /**
     * A ConstraintLayout Group applies its own visibility and elevation to the views it
     * references, yet it is looked up and stored like any other child.
     */
    @NonNull
    public final Group isExcisedProductGroup;

    @NonNull
    public final SwitchCompat isExcisedProductSwitch;

    @NonNull
    public final TextView isExcisedProductTextView;

    @NonNull
    public final Group isMarkedProductGroup;

    @NonNull
    public final SwitchCompat isMarkedProductSwitch;

    @NonNull
    public final TextView isMarkedProductTextView;

    @NonNull
    public final LinearLayout kirgiziaNalogs;

    @NonNull
    public final QaslSpinnerView kirgiziaNspCardSpinner;

    @NonNull
    public final QaslSpinnerView kirgiziaNspCashSpinner;

    @NonNull
    public final QaslSpinnerView kirgiziaTaxIndexesSpinner;

    @NonNull
    public final ScrollView scrollView;

    private FragmentCreateProductBinding(@NonNull View rootView,
            @NonNull QaslFloatingEditText alcoCodeEditText,
            @Nullable FloatingActionButton barcodeScannerFab,
            @NonNull QaslFloatingEditText createProductArticleEditText,
            @NonNull View createProductBarcodeClicker,
            @NonNull QaslFloatingEditText createProductBarcodeEditText,
            @NonNull ImageView createProductBarcodeIcon,
            @NonNull View createProductCategoryClicker,
            @NonNull QaslFloatingEditText createProductCategoryEditText,
            @NonNull ImageView createProductCategoryIcon, @NonNull ImageView createProductImage,
            @NonNull TextView createProductMarkingHint,
            @NonNull QaslFloatingEditText createProductNameEditText,
            @NonNull QaslSpinnerView createProductNdsSpinner,
            @NonNull CreateProductNoConnectionStubBinding createProductNoInternetConnectionStub,
            @NonNull QaslFloatingEditText createProductPriceEditText,
            @NonNull QaslSpinnerView createProductTypeSpinner,
            @NonNull QaslSpinnerView createProductUnitsSpinner, @NonNull View delimiter2,
            @NonNull Group isExcisedProductGroup, @NonNull SwitchCompat isExcisedProductSwitch,
            @NonNull TextView isExcisedProductTextView, @NonNull Group isMarkedProductGroup,
            @NonNull SwitchCompat isMarkedProductSwitch,
            @NonNull TextView isMarkedProductTextView, @NonNull LinearLayout kirgiziaNalogs,
            @NonNull QaslSpinnerView kirgiziaNspCardSpinner,
            @NonNull QaslSpinnerView kirgiziaNspCashSpinner,
            @NonNull QaslSpinnerView kirgiziaTaxIndexesSpinner, @NonNull ScrollView scrollView) {
        // Plain field assignments; no view is re-queried after construction.
        this.rootView = rootView;
        this.alcoCodeEditText = alcoCodeEditText;
        this.barcodeScannerFab = barcodeScannerFab;
        this.createProductArticleEditText = createProductArticleEditText;
        this.createProductBarcodeClicker = createProductBarcodeClicker;
        this.createProductBarcodeEditText = createProductBarcodeEditText;
        this.createProductBarcodeIcon = createProductBarcodeIcon;
        this.createProductCategoryClicker = createProductCategoryClicker;
        this.createProductCategoryEditText = createProductCategoryEditText;
        this.createProductCategoryIcon = createProductCategoryIcon;
        this.createProductImage = createProductImage;
        this.createProductMarkingHint = createProductMarkingHint;
        this.createProductNameEditText = createProductNameEditText;
        this.createProductNdsSpinner = createProductNdsSpinner;
        this.createProductNoInternetConnectionStub = createProductNoInternetConnectionStub;
        this.createProductPriceEditText = createProductPriceEditText;
        this.createProductTypeSpinner = createProductTypeSpinner;
        this.createProductUnitsSpinner = createProductUnitsSpinner;
        this.delimiter2 = delimiter2;
        this.isExcisedProductGroup = isExcisedProductGroup;
        this.isExcisedProductSwitch = isExcisedProductSwitch;
        this.isExcisedProductTextView = isExcisedProductTextView;
        this.isMarkedProductGroup = isMarkedProductGroup;
        this.isMarkedProductSwitch = isMarkedProductSwitch;
        this.isMarkedProductTextView = isMarkedProductTextView;
        this.kirgiziaNalogs = kirgiziaNalogs;
        this.kirgiziaNspCardSpinner = kirgiziaNspCardSpinner;
        this.kirgiziaNspCashSpinner = kirgiziaNspCashSpinner;
        this.kirgiziaTaxIndexesSpinner = kirgiziaTaxIndexesSpinner;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The single-argument form inflates with no parent. The root's layout params are therefore not
     * resolved against a container, and the view stays detached.
     */
    @NonNull
    public static FragmentCreateProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches. addView below
        // does that on request, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_create_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateProductBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        // Each required step sets id before its lookup, so after any break id holds the id that
        // was not found. The optional lookup below passes its id directly, never breaks, and
        // leaves id unchanged.
        missingId: {
            id = R.id.alcoCodeEditText;
            // The generic lookup casts its result on assignment. A view of the wrong class under
            // this id throws ClassCastException here instead of the missing-view error.
            QaslFloatingEditText alcoCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (alcoCodeEditText == null) {
                break missingId;
            }

            // Not present in every layout variant, so it may be null.
            FloatingActionButton barcodeScannerFab = ViewBindings.findChildViewById(rootView, R.id.barcodeScannerFab);

            // Example: if alcoCodeEditText is present but this view is not, id becomes
            // createProductArticleEditText and the break skips every later lookup. The message
            // then names this id even if later views are also absent.
            id = R.id.createProductArticleEditText;
            QaslFloatingEditText createProductArticleEditText = ViewBindings.findChildViewById(rootView, id);
            if (createProductArticleEditText == null) {
                break missingId;
            }

            id = R.id.createProductBarcodeClicker;
            View createProductBarcodeClicker = ViewBindings.findChildViewById(rootView, id);
            if (createProductBarcodeClicker == null) {
                break missingId;
            }

            // The barcode clicker, text field and icon are three distinct required views, checked
            // in that order. Any one of them missing aborts the bind.
            id = R.id.createProductBarcodeEditText;
            QaslFloatingEditText createProductBarcodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (createProductBarcodeEditText == null) {
                break missingId;
            }

            id = R.id.createProductBarcodeIcon;
            ImageView createProductBarcodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (createProductBarcodeIcon == null) {
                break missingId;
            }

            // The category trio repeats the barcode pattern: clicker, text field and icon are each
            // required and checked in the same order.
            id = R.id.createProductCategoryClicker;
            View createProductCategoryClicker = ViewBindings.findChildViewById(rootView, id);
            if (createProductCategoryClicker == null) {
                break missingId;
            }

            id = R.id.createProductCategoryEditText;
            QaslFloatingEditText createProductCategoryEditText = ViewBindings.findChildViewById(rootView, id);
            if (createProductCategoryEditText == null) {
                break missingId;
            }

            id = R.id.createProductCategoryIcon;
            ImageView createProductCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (createProductCategoryIcon == null) {
                break missingId;
            }

            id = R.id.createProductImage;
            ImageView createProductImage = ViewBindings.findChildViewById(rootView, id);
            if (createProductImage == null) {
                break missingId;
            }

            id = R.id.createProductMarkingHint;
            TextView createProductMarkingHint = ViewBindings.findChildViewById(rootView, id);
            if (createProductMarkingHint == null) {
                break missingId;
            }

            id = R.id.createProductNameEditText;
            QaslFloatingEditText createProductNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (createProductNameEditText == null) {
                break missingId;
            }

            // All spinners share the QaslSpinnerView type. A spinner placed under the wrong id
            // still passes the cast and is told apart only by its id.
            id = R.id.createProductNdsSpinner;
            QaslSpinnerView createProductNdsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (createProductNdsSpinner == null) {
                break missingId;
            }

            id = R.id.createProductNoInternetConnectionStub;
            // Looked up as plain View because it is handed to the nested binding below rather than
            // stored.
            View createProductNoInternetConnectionStub = ViewBindings.findChildViewById(rootView, id);
            if (createProductNoInternetConnectionStub == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here. It propagates out of this
            // bind before the remaining lookups run.
            CreateProductNoConnectionStubBinding binding_createProductNoInternetConnectionStub = CreateProductNoConnectionStubBinding.bind(createProductNoInternetConnectionStub);

            // Lookups continue after the stub is bound. If a later view is missing, the nested
            // binding already created is dropped along with everything else.
            id = R.id.createProductPriceEditText;
            QaslFloatingEditText createProductPriceEditText = ViewBindings.findChildViewById(rootView, id);
            if (createProductPriceEditText == null) {
                break missingId;
            }

            id = R.id.createProductTypeSpinner;
            QaslSpinnerView createProductTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (createProductTypeSpinner == null) {
                break missingId;
            }

            id = R.id.createProductUnitsSpinner;
            QaslSpinnerView createProductUnitsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (createProductUnitsSpinner == null) {
                break missingId;
            }

            // Required like every other view despite its plain View type. Removing it from the
            // layout makes every bind of this form throw.
            id = R.id.delimiter2;
            View delimiter2 = ViewBindings.findChildViewById(rootView, id);
            if (delimiter2 == null) {
                break missingId;
            }

            id = R.id.isExcisedProductGroup;
            Group isExcisedProductGroup = ViewBindings.findChildViewById(rootView, id);
            if (isExcisedProductGroup == null) {
                break missingId;
            }

            // The switch and its text view are separate required views; the binding does not link
            // them.
            id = R.id.isExcisedProductSwitch;
            SwitchCompat isExcisedProductSwitch = ViewBindings.findChildViewById(rootView, id);
            if (isExcisedProductSwitch == null) {
                break missingId;
            }

            id = R.id.isExcisedProductTextView;
            TextView isExcisedProductTextView = ViewBindings.findChildViewById(rootView, id);
            if (isExcisedProductTextView == null) {
                break missingId;
            }

            id = R.id.isMarkedProductGroup;
            Group isMarkedProductGroup = ViewBindings.findChildViewById(rootView, id);
            if (isMarkedProductGroup == null) {
                break missingId;
            }

            // The second switch set follows the same order as the first: group, switch, then text
            // view.
            id = R.id.isMarkedProductSwitch;
            SwitchCompat isMarkedProductSwitch = ViewBindings.findChildViewById(rootView, id);
            if (isMarkedProductSwitch == null) {
                break missingId;
            }

            id = R.id.isMarkedProductTextView;
            TextView isMarkedProductTextView = ViewBindings.findChildViewById(rootView, id);
            if (isMarkedProductTextView == null) {
                break missingId;
            }

            // A LinearLayout checked before the three spinners that follow. All four are searched
            // from the root, so the spinners are found whether or not they sit inside this
            // container.
            id = R.id.kirgiziaNalogs;
            LinearLayout kirgiziaNalogs = ViewBindings.findChildViewById(rootView, id);
            if (kirgiziaNalogs == null) {
                break missingId;
            }

            id = R.id.kirgiziaNspCardSpinner;
            QaslSpinnerView kirgiziaNspCardSpinner = ViewBindings.findChildViewById(rootView, id);
            if (kirgiziaNspCardSpinner == null) {
                break missingId;
            }

            // The cash and card spinners are distinct ids of one type, with card checked first.
            id = R.id.kirgiziaNspCashSpinner;
            QaslSpinnerView kirgiziaNspCashSpinner = ViewBindings.findChildViewById(rootView, id);
            if (kirgiziaNspCashSpinner == null) {
                break missingId;
            }

            id = R.id.kirgiziaTaxIndexesSpinner;
            QaslSpinnerView kirgiziaTaxIndexesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (kirgiziaTaxIndexesSpinner == null) {
                break missingId;
            }

            // The last required lookup. Passing it means all twenty-eight required views were
            // found.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The stub is passed as its binding object,
            // and barcodeScannerFab may be null.
            return new FragmentCreateProductBinding(rootView, alcoCodeEditText, barcodeScannerFab,
                    createProductArticleEditText, createProductBarcodeClicker,
                    createProductBarcodeEditText, createProductBarcodeIcon,
                    createProductCategoryClicker, createProductCategoryEditText,
                    createProductCategoryIcon, createProductImage, createProductMarkingHint,
                    createProductNameEditText, createProductNdsSpinner,
                    binding_createProductNoInternetConnectionStub, createProductPriceEditText,
                    createProductTypeSpinner, createProductUnitsSpinner, delimiter2,
                    isExcisedProductGroup, isExcisedProductSwitch, isExcisedProductTextView,
                    isMarkedProductGroup, isMarkedProductSwitch, isMarkedProductTextView,
                    kirgiziaNalogs, kirgiziaNspCardSpinner, kirgiziaNspCashSpinner,
                    kirgiziaTaxIndexesSpinner, scrollView);
        }
        // Runs only after a break. getResourceName turns id into a name such as
        // package:id/scrollView, which is appended to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
