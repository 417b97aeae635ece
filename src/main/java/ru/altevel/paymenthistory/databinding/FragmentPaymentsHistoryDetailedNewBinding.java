/*
 * Gives typed access to a detailed payment screen whose root LinearLayout holds nineteen required
 * child views, so callers can fill and toggle parts of the screen without repeated findViewById
 * calls. Both inflate overloads build the view tree from
 * R.layout.fragment_payments_history_detailed_new and pass its root to bind. bind resolves every
 * child by id and passes them all to the private constructor. If any id is absent, it throws
 * instead, naming the first missing view. The object keeps only final references, so it reflects
 * the tree as it was at bind time.
 */
package ru.altevel.paymenthistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.paymenthistory.R;

/**
 * Instances come only from bind, since the constructor is private, so a live instance always has
 * every field set.
 */
public final class FragmentPaymentsHistoryDetailedNewBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, cast to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg1;

  @NonNull
  public final LinearLayout bg2;

  @NonNull
  public final TextView cashierTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Typed as RecyclerView, so the list under this id needs an adapter and layout manager set by
   * the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * ImageTextView is a custom view from the base module, so a layout that puts a plain view under
   * this id fails the cast in bind.
   */
  @NonNull
  public final ImageTextView makeRefundButton;

  @NonNull
  public final TextView payment1SumTextView;

  @NonNull
  public final TextView payment1TypeTextView;

  @NonNull
  public final LinearLayout payment1View;

  @NonNull
  public final TextView payment2SumTextView;

  @NonNull
  public final TextView payment2TypeTextView;

  @NonNull
  public final LinearLayout payment2View;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final ImageTextView printCopyButton;

  @NonNull
  public final LinearLayout refundBlock;

  @NonNull
  public final TextView refundBlockButton;

  @NonNull
  public final TextView refundBlockTitle;

  private FragmentPaymentsHistoryDetailedNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bg1, @NonNull LinearLayout bg2, @NonNull TextView cashierTextView,
      @NonNull TextView dateTextView, @NonNull RecyclerView itemsRecyclerView,
      @NonNull ImageTextView makeRefundButton, @NonNull TextView payment1SumTextView,
      @NonNull TextView payment1TypeTextView, @NonNull LinearLayout payment1View,
      @NonNull TextView payment2SumTextView, @NonNull TextView payment2TypeTextView,
      @NonNull LinearLayout payment2View, @NonNull ImageView placeholderImageView,
      @NonNull TextView placeholderTextView, @NonNull LinearLayout placeholderView,
      @NonNull ImageTextView printCopyButton, @NonNull LinearLayout refundBlock,
      @NonNull TextView refundBlockButton, @NonNull TextView refundBlockTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.cashierTextView = cashierTextView;
    this.dateTextView = dateTextView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.makeRefundButton = makeRefundButton;
    this.payment1SumTextView = payment1SumTextView;
    this.payment1TypeTextView = payment1TypeTextView;
    this.payment1View = payment1View;
    this.payment2SumTextView = payment2SumTextView;
    this.payment2TypeTextView = payment2TypeTextView;
    this.payment2View = payment2View;
    this.placeholderImageView = placeholderImageView;
    this.placeholderTextView = placeholderTextView;
    this.placeholderView = placeholderView;
    this.printCopyButton = printCopyButton;
    this.refundBlock = refundBlock;
    this.refundBlockButton = refundBlockButton;
    this.refundBlockTitle = refundBlockTitle;
  }

  /**
   * Returns the top LinearLayout, which is the view to set as a fragment's content or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentPaymentsHistoryDetailedNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsHistoryDetailedNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so the root's layout params match
    // the parent's type; attaching, if wanted, happens separately just below.
    View root = inflater.inflate(R.layout.fragment_payments_history_detailed_new, parent, false);
    // Attaching happens before bind runs, so when bind throws for a missing id the root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryDetailedNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it. Reaching the
    // return at the end means all nineteen lookups succeeded.
    missingId: {
      // For example, if bg1 and bg2 are found but cashierTextView is not, id still holds
      // R.id.cashierTextView when the break fires, and the message names that id.
      id = R.id.bg1;
      LinearLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      LinearLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.cashierTextView;
      TextView cashierTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashierTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      // The generic lookup is assigned to a RecyclerView, so a child of another type under this id
      // raises ClassCastException here instead of the missing-id error.
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.makeRefundButton;
      ImageTextView makeRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (makeRefundButton == null) {
        break missingId;
      }

      id = R.id.payment1SumTextView;
      TextView payment1SumTextView = ViewBindings.findChildViewById(rootView, id);
      if (payment1SumTextView == null) {
        break missingId;
      }

      id = R.id.payment1TypeTextView;
      TextView payment1TypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (payment1TypeTextView == null) {
        break missingId;
      }

      id = R.id.payment1View;
      LinearLayout payment1View = ViewBindings.findChildViewById(rootView, id);
      if (payment1View == null) {
        break missingId;
      }

      id = R.id.payment2SumTextView;
      TextView payment2SumTextView = ViewBindings.findChildViewById(rootView, id);
      if (payment2SumTextView == null) {
        break missingId;
      }

      id = R.id.payment2TypeTextView;
      TextView payment2TypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (payment2TypeTextView == null) {
        break missingId;
      }

      id = R.id.payment2View;
      LinearLayout payment2View = ViewBindings.findChildViewById(rootView, id);
      if (payment2View == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      TextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      LinearLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.printCopyButton;
      ImageTextView printCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (printCopyButton == null) {
        break missingId;
      }

      id = R.id.refundBlock;
      LinearLayout refundBlock = ViewBindings.findChildViewById(rootView, id);
      if (refundBlock == null) {
        break missingId;
      }

      id = R.id.refundBlockButton;
      TextView refundBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (refundBlockButton == null) {
        break missingId;
      }

      id = R.id.refundBlockTitle;
      TextView refundBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundBlockTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new FragmentPaymentsHistoryDetailedNewBinding((LinearLayout) rootView, bg1, bg2,
          cashierTextView, dateTextView, itemsRecyclerView, makeRefundButton, payment1SumTextView,
          payment1TypeTextView, payment1View, payment2SumTextView, payment2TypeTextView,
          payment2View, placeholderImageView, placeholderTextView, placeholderView, printCopyButton,
          refundBlock, refundBlockButton, refundBlockTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it passes through inflate and bind without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
