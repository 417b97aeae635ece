/*
 * Binds the views of the item_order_product layout into one object whose public final fields give
 * typed access to each of them. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already-inflated view straight to bind. bind looks
 * up every required child by id in a fixed order and returns a fully populated instance only when
 * all are found. The first absent id ends the lookup and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout, and it is also exposed as
 * orderItemView.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an object exists, and the references stay fixed for the object's lifetime without being looked
 * up again.
 */
public final class ItemOrderProductBinding implements ViewBinding {
/**
 * Same object as orderItemView; kept private and reached through getRoot, the one method the
 * ViewBinding interface declares.
 */
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final TextView agentIndicatorTextView;
@NonNull
public final View clickableOrderItemView;
/**
 * A ConstraintLayout Barrier helper, which takes its position from the views it references.
 */
@NonNull
public final Barrier contentBarrier;
@NonNull
public final TextView discountNameTextView;
@NonNull
public final TextView discountSumTextView;
/**
 * A nested binding rather than a plain view: bind wraps the found child with
 * ViewSupplierFfd12Binding.bind, so its inner views are reached through that object's own fields.
 */
@NonNull
public final ViewSupplierFfd12Binding ffd12SupplierInformationView;
@NonNull
public final TextView giftIndicatorTextView;
@NonNull
public final TextView itemTitleTextView;
@NonNull
public final ImageView itemWarningImageView;
@NonNull
public final LinearLayout labelsLayout;
@NonNull
public final Space leftSpace;
@NonNull
public final TextView markIndicatorTextView;
@NonNull
public final LinearLayout markingCodesView;
@NonNull
public final ImageView markingDetailsArrow;
@NonNull
public final TextView markingDetailsTextView;
@NonNull
public final LinearLayout modifiersView;
/**
 * A ConstraintLayout Group helper; changing its visibility changes that of every view it
 * references in the layout.
 */
@NonNull
public final Group nameAndPriceGroup;
@NonNull
public final LinearLayout optionsImageView;
/**
 * Points to the root itself, which bind obtains by casting because the child lookup never returns
 * the root.
 */
@NonNull
public final ConstraintLayout orderItemView;
@NonNull
public final TextView prepaymentAmountTextView;
@NonNull
public final TextView prepaymentTitleTextView;
@NonNull
public final TextView priceMultipliedTextView;
@NonNull
public final TextView productPriceTextView;
@NonNull
public final TextView remainderAmountTextView;
@NonNull
public final TextView remainderTitleTextView;
@NonNull
public final LinearLayout showMarkingDetailsButton;
@NonNull
public final TextView snoIndicatorTextView;
/**
 * Private, so bind is the only way to build an instance; it just stores references, and since many
 * parameters share the TextView type the argument order in bind must match this parameter order
 * exactly.
 */
private ItemOrderProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agentIndicatorTextView,
        @NonNull View clickableOrderItemView, @NonNull Barrier contentBarrier,
        @NonNull TextView discountNameTextView, @NonNull TextView discountSumTextView,
        @NonNull ViewSupplierFfd12Binding ffd12SupplierInformationView,
        @NonNull TextView giftIndicatorTextView, @NonNull TextView itemTitleTextView,
        @NonNull ImageView itemWarningImageView, @NonNull LinearLayout labelsLayout,
        @NonNull Space leftSpace, @NonNull TextView markIndicatorTextView,
        @NonNull LinearLayout markingCodesView, @NonNull ImageView markingDetailsArrow,
        @NonNull TextView markingDetailsTextView, @NonNull LinearLayout modifiersView,
        @NonNull Group nameAndPriceGroup, @NonNull LinearLayout optionsImageView,
        @NonNull ConstraintLayout orderItemView, @NonNull TextView prepaymentAmountTextView,
        @NonNull TextView prepaymentTitleTextView, @NonNull TextView priceMultipliedTextView,
        @NonNull TextView productPriceTextView, @NonNull TextView remainderAmountTextView,
        @NonNull TextView remainderTitleTextView, @NonNull LinearLayout showMarkingDetailsButton,
        @NonNull TextView snoIndicatorTextView) {
    this.rootView = rootView;
    this.agentIndicatorTextView = agentIndicatorTextView;
    this.clickableOrderItemView = clickableOrderItemView;
    this.contentBarrier = contentBarrier;
    this.discountNameTextView = discountNameTextView;
    this.discountSumTextView = discountSumTextView;
    this.ffd12SupplierInformationView = ffd12SupplierInformationView;
    this.giftIndicatorTextView = giftIndicatorTextView;
    this.itemTitleTextView = itemTitleTextView;
    this.itemWarningImageView = itemWarningImageView;
    this.labelsLayout = labelsLayout;
    this.leftSpace = leftSpace;
    this.markIndicatorTextView = markIndicatorTextView;
    this.markingCodesView = markingCodesView;
    this.markingDetailsArrow = markingDetailsArrow;
    this.markingDetailsTextView = markingDetailsTextView;
    this.modifiersView = modifiersView;
    this.nameAndPriceGroup = nameAndPriceGroup;
    this.optionsImageView = optionsImageView;
    this.orderItemView = orderItemView;
    this.prepaymentAmountTextView = prepaymentAmountTextView;
    this.prepaymentTitleTextView = prepaymentTitleTextView;
    this.priceMultipliedTextView = priceMultipliedTextView;
    this.productPriceTextView = productPriceTextView;
    this.remainderAmountTextView = remainderAmountTextView;
    this.remainderTitleTextView = remainderTitleTextView;
    this.showMarkingDetailsButton = showMarkingDetailsButton;
    this.snoIndicatorTextView = snoIndicatorTextView;
}

/**
 * Returns the same ConstraintLayout as orderItemView; when inflate did not attach it, this is the
 * view the caller must place in a hierarchy.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached;
 * equivalent to the three-argument form with null and false.
 */
@NonNull
public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Inflation always passes attachToRoot false to LayoutInflater, so a non-null parent only supplies
 * LayoutParams, and attaching, when asked, is done here with addView. A true attachToParent
 * therefore needs a non-null parent; bind runs the same way in both cases.
 */
@NonNull
public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Each lookup sets id before searching, so a break leaves id holding exactly the failed one, and
 * the labelled block lets all lookups share one error path after it. Lookups run in field order
 * and stop at the first absence; for example, with itemTitleTextView missing, the seven earlier
 * views are found, its check breaks out, the message names itemTitleTextView, and the later ids
 * are never searched.
 */
@NonNull
public static ItemOrderProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.agentIndicatorTextView;
        // findChildViewById searches only the root's descendants, not the root itself, and returns
        // null rather than throwing when the id is absent; the typed result depends on the layout
        // holding a view of the declared class at that id.
        TextView agentIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
        if (agentIndicatorTextView == null) {
            break missingId;
        }

        id = R.id.clickableOrderItemView;
        View clickableOrderItemView = ViewBindings.findChildViewById(rootView, id);
        if (clickableOrderItemView == null) {
            break missingId;
        }

        id = R.id.contentBarrier;
        Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
        if (contentBarrier == null) {
            break missingId;
        }

        id = R.id.discountNameTextView;
        TextView discountNameTextView = ViewBindings.findChildViewById(rootView, id);
        if (discountNameTextView == null) {
            break missingId;
        }

        id = R.id.discountSumTextView;
        TextView discountSumTextView = ViewBindings.findChildViewById(rootView, id);
        if (discountSumTextView == null) {
            break missingId;
        }

        id = R.id.ffd12SupplierInformationView;
        // Looked up as a plain View because the object stored in the field is the nested binding
        // built from it on the next line.
        View ffd12SupplierInformationView = ViewBindings.findChildViewById(rootView, id);
        if (ffd12SupplierInformationView == null) {
            break missingId;
        }
        // Runs before the remaining lookups, so the nested bind has already done its work even
        // when a later id turns out to be missing.
        ViewSupplierFfd12Binding binding_ffd12SupplierInformationView = ViewSupplierFfd12Binding.bind(ffd12SupplierInformationView);

        id = R.id.giftIndicatorTextView;
        TextView giftIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
        if (giftIndicatorTextView == null) {
            break missingId;
        }

        id = R.id.itemTitleTextView;
        TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (itemTitleTextView == null) {
            break missingId;
        }

        id = R.id.itemWarningImageView;
        ImageView itemWarningImageView = ViewBindings.findChildViewById(rootView, id);
        if (itemWarningImageView == null) {
            break missingId;
        }

        id = R.id.labelsLayout;
        LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
        if (labelsLayout == null) {
            break missingId;
        }

        id = R.id.leftSpace;
        Space leftSpace = ViewBindings.findChildViewById(rootView, id);
        if (leftSpace == null) {
            break missingId;
        }

        id = R.id.markIndicatorTextView;
        TextView markIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
        if (markIndicatorTextView == null) {
            break missingId;
        }

        id = R.id.markingCodesView;
        LinearLayout markingCodesView = ViewBindings.findChildViewById(rootView, id);
        if (markingCodesView == null) {
            break missingId;
        }

        id = R.id.markingDetailsArrow;
        ImageView markingDetailsArrow = ViewBindings.findChildViewById(rootView, id);
        if (markingDetailsArrow == null) {
            break missingId;
        }

        id = R.id.markingDetailsTextView;
        TextView markingDetailsTextView = ViewBindings.findChildViewById(rootView, id);
        if (markingDetailsTextView == null) {
            break missingId;
        }

        id = R.id.modifiersView;
        LinearLayout modifiersView = ViewBindings.findChildViewById(rootView, id);
        if (modifiersView == null) {
            break missingId;
        }

        id = R.id.nameAndPriceGroup;
        Group nameAndPriceGroup = ViewBindings.findChildViewById(rootView, id);
        if (nameAndPriceGroup == null) {
            break missingId;
        }

        id = R.id.optionsImageView;
        LinearLayout optionsImageView = ViewBindings.findChildViewById(rootView, id);
        if (optionsImageView == null) {
            break missingId;
        }

        // The root doubles as orderItemView, so no lookup or null check is needed, but a root of
        // another class throws ClassCastException here, after the earlier lookups have already
        // succeeded.
        ConstraintLayout orderItemView = (ConstraintLayout) rootView;

        id = R.id.prepaymentAmountTextView;
        TextView prepaymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
        if (prepaymentAmountTextView == null) {
            break missingId;
        }

        id = R.id.prepaymentTitleTextView;
        TextView prepaymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (prepaymentTitleTextView == null) {
            break missingId;
        }

        id = R.id.priceMultipliedTextView;
        TextView priceMultipliedTextView = ViewBindings.findChildViewById(rootView, id);
        if (priceMultipliedTextView == null) {
            break missingId;
        }

        id = R.id.productPriceTextView;
        TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
        if (productPriceTextView == null) {
            break missingId;
        }

        id = R.id.remainderAmountTextView;
        TextView remainderAmountTextView = ViewBindings.findChildViewById(rootView, id);
        if (remainderAmountTextView == null) {
            break missingId;
        }

        id = R.id.remainderTitleTextView;
        TextView remainderTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (remainderTitleTextView == null) {
            break missingId;
        }

        id = R.id.showMarkingDetailsButton;
        LinearLayout showMarkingDetailsButton = ViewBindings.findChildViewById(rootView, id);
        if (showMarkingDetailsButton == null) {
            break missingId;
        }

        id = R.id.snoIndicatorTextView;
        TextView snoIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
        if (snoIndicatorTextView == null) {
            break missingId;
        }

        // Reached only when every required view was found; the root is cast again for the private
        // rootView field, so rootView and orderItemView refer to one object.
        return new ItemOrderProductBinding((ConstraintLayout) rootView, agentIndicatorTextView,
                clickableOrderItemView, contentBarrier, discountNameTextView, discountSumTextView,
                binding_ffd12SupplierInformationView, giftIndicatorTextView, itemTitleTextView,
                itemWarningImageView, labelsLayout, leftSpace, markIndicatorTextView,
                markingCodesView, markingDetailsArrow, markingDetailsTextView, modifiersView,
                nameAndPriceGroup, optionsImageView, orderItemView, prepaymentAmountTextView,
                prepaymentTitleTextView, priceMultipliedTextView, productPriceTextView,
                remainderAmountTextView, remainderTitleTextView, showMarkingDetailsButton,
                snoIndicatorTextView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
