/*
 * Binds the view_operations_total layout, finding its two buttons and four text views once and
 * keeping them as final fields for callers to update or wire listeners to. bind searches under a
 * given root and either returns a binding with every field set or throws a NullPointerException
 * carrying the resource name of the first view it could not find. inflate attaches the layout's
 * views to a supplied parent and binds that parent, so getRoot then returns the caller's own
 * parent.
 */
package ru.zenlalio.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenlalio.operations.R;

public final class ViewOperationsTotalBinding implements ViewBinding {
  /**
   * Whatever view bind searched; for a binding made through inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addCashButton;

  @NonNull
  public final TextView amountCashTextView;

  @NonNull
  public final Button removeCashButton;

  @NonNull
  public final TextView sumTextView;

  @NonNull
  public final TextView titleCashTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so only bind can create an instance, and only after finding all six views.
   */
  private ViewOperationsTotalBinding(@NonNull View rootView, @NonNull Button addCashButton,
      @NonNull TextView amountCashTextView, @NonNull Button removeCashButton,
      @NonNull TextView sumTextView, @NonNull TextView titleCashTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addCashButton = addCashButton;
    this.amountCashTextView = amountCashTextView;
    this.removeCashButton = removeCashButton;
    this.sumTextView = sumTextView;
    this.titleCashTextView = titleCashTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of failing later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and parent is then handed to bind as the root
    // to search.
    inflater.inflate(R.layout.view_operations_total, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperationsTotalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Six lookups in a fixed order; if amountCashTextView is absent, the checks stop there and
    // removeCashButton and the views after it are not looked up at all.
    missingId: {
      id = R.id.addCashButton;
      Button addCashButton = ViewBindings.findChildViewById(rootView, id);
      if (addCashButton == null) {
        break missingId;
      }

      id = R.id.amountCashTextView;
      TextView amountCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountCashTextView == null) {
        break missingId;
      }

      id = R.id.removeCashButton;
      Button removeCashButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCashButton == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      id = R.id.titleCashTextView;
      TextView titleCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCashTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when none of the six lookups broke out, so every field of the result is
      // non-null.
      return new ViewOperationsTotalBinding(rootView, addCashButton, amountCashTextView,
          removeCashButton, sumTextView, titleCashTextView, titleTextView);
    }
    // Resolves the failing id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
