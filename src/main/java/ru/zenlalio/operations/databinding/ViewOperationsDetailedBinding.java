/*
 * Holds direct references to the fourteen text views of the view_operations_detailed layout so
 * callers can fill them without searching the hierarchy again. An instance can only come from
 * bind. bind looks up every view under a given root and either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find. inflate first adds the
 * layout's views to a parent and then binds that parent. Every field is final and set once, so the
 * references stay fixed for the life of the instance.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class ViewOperationsDetailedBinding implements ViewBinding {
  /**
   * The view the lookups ran against, handed back by getRoot; after inflate this is the parent the
   * caller passed in, not a view taken from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountAdvanceTextView;

  @NonNull
  public final TextView amountCardTextView;

  @NonNull
  public final TextView amountCashNonFiscalTextView;

  @NonNull
  public final TextView amountCashTextView;

  @NonNull
  public final TextView amountCreditTextView;

  @NonNull
  public final TextView amountOtherTextView;

  @NonNull
  public final TextView sumTextView;

  @NonNull
  public final TextView titleAdvanceTextView;

  @NonNull
  public final TextView titleCardTextView;

  @NonNull
  public final TextView titleCashNonFiscalTextView;

  @NonNull
  public final TextView titleCashTextView;

  @NonNull
  public final TextView titleCreditTextView;

  @NonNull
  public final TextView titleOtherTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind and holds only views that were actually found; the
   * arguments arrive in the same order bind looks them up.
   */
  private ViewOperationsDetailedBinding(@NonNull View rootView,
      @NonNull TextView amountAdvanceTextView, @NonNull TextView amountCardTextView,
      @NonNull TextView amountCashNonFiscalTextView, @NonNull TextView amountCashTextView,
      @NonNull TextView amountCreditTextView, @NonNull TextView amountOtherTextView,
      @NonNull TextView sumTextView, @NonNull TextView titleAdvanceTextView,
      @NonNull TextView titleCardTextView, @NonNull TextView titleCashNonFiscalTextView,
      @NonNull TextView titleCashTextView, @NonNull TextView titleCreditTextView,
      @NonNull TextView titleOtherTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.amountAdvanceTextView = amountAdvanceTextView;
    this.amountCardTextView = amountCardTextView;
    this.amountCashNonFiscalTextView = amountCashNonFiscalTextView;
    this.amountCashTextView = amountCashTextView;
    this.amountCreditTextView = amountCreditTextView;
    this.amountOtherTextView = amountOtherTextView;
    this.sumTextView = sumTextView;
    this.titleAdvanceTextView = titleAdvanceTextView;
    this.titleCardTextView = titleCardTextView;
    this.titleCashNonFiscalTextView = titleCashNonFiscalTextView;
    this.titleCashTextView = titleCashTextView;
    this.titleCreditTextView = titleCreditTextView;
    this.titleOtherTextView = titleOtherTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Satisfies ViewBinding, letting code that only knows the interface reach the root view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationsDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no third argument, LayoutInflater attaches the inflated views to
    // parent, which is why parent itself is then bound as the root.
    inflater.inflate(R.layout.view_operations_detailed, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperationsDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so a break leaves the failing id in place for the
    // message below. The lookups stop at the first miss: if amountAdvanceTextView is found but
    // amountCardTextView is not, the error names amountCardTextView and the other twelve views are
    // never searched.
    missingId: {
      id = R.id.amountAdvanceTextView;
      // ViewBindings.findChildViewById searches below rootView and yields null when no view
      // carries the id, which is the only case that breaks out.
      TextView amountAdvanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountAdvanceTextView == null) {
        break missingId;
      }

      id = R.id.amountCardTextView;
      TextView amountCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountCardTextView == null) {
        break missingId;
      }

      id = R.id.amountCashNonFiscalTextView;
      TextView amountCashNonFiscalTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountCashNonFiscalTextView == null) {
        break missingId;
      }

      id = R.id.amountCashTextView;
      TextView amountCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountCashTextView == null) {
        break missingId;
      }

      id = R.id.amountCreditTextView;
      TextView amountCreditTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountCreditTextView == null) {
        break missingId;
      }

      id = R.id.amountOtherTextView;
      TextView amountOtherTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountOtherTextView == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      id = R.id.titleAdvanceTextView;
      TextView titleAdvanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAdvanceTextView == null) {
        break missingId;
      }

      id = R.id.titleCardTextView;
      TextView titleCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardTextView == null) {
        break missingId;
      }

      id = R.id.titleCashNonFiscalTextView;
      TextView titleCashNonFiscalTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCashNonFiscalTextView == null) {
        break missingId;
      }

      id = R.id.titleCashTextView;
      TextView titleCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCashTextView == null) {
        break missingId;
      }

      id = R.id.titleCreditTextView;
      TextView titleCreditTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCreditTextView == null) {
        break missingId;
      }

      id = R.id.titleOtherTextView;
      TextView titleOtherTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded, so no field of the new binding is null.
      return new ViewOperationsDetailedBinding(rootView, amountAdvanceTextView, amountCardTextView,
          amountCashNonFiscalTextView, amountCashTextView, amountCreditTextView,
          amountOtherTextView, sumTextView, titleAdvanceTextView, titleCardTextView,
          titleCashNonFiscalTextView, titleCashTextView, titleCreditTextView, titleOtherTextView,
          titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // says which view is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
