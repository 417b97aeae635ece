/*
 * Holds typed references to the dialog_fragment_metric_or_weit_product_divide layout: a seek bar
 * and two count text views under a LinearLayout root. inflate builds the layout and can add it to
 * a parent. bind looks each child up by id, stops at the first missing one and throws a
 * NullPointerException with that id's resource name. After binding, callers read the public fields
 * directly.
 */
package ru.altevel.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.order.R;

public final class DialogFragmentMetricOrWeitProductDivideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SeekBar sbCountOfProduct;

  public final TextView tvCountOfProduct;

  public final TextView tvCountOfProductOld;

  private DialogFragmentMetricOrWeitProductDivideBinding(LinearLayout rootView,
      SeekBar sbCountOfProduct, TextView tvCountOfProduct,
      TextView tvCountOfProductOld) {
    this.rootView = rootView;
    this.sbCountOfProduct = sbCountOfProduct;
    this.tvCountOfProduct = tvCountOfProduct;
    this.tvCountOfProductOld = tvCountOfProductOld;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentMetricOrWeitProductDivideBinding inflate(
      LayoutInflater inflater) {
    // The root gets no parent, so no container layout params are applied to it.
    return inflate(inflater, null, false);
  }

  public static DialogFragmentMetricOrWeitProductDivideBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the layout's own root. When attachToParent is set,
    // the root is added to parent manually, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_metric_or_weit_product_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentMetricOrWeitProductDivideBinding bind(View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Example: if the seek bar and first text view exist but tv_count_of_product_old does not,
      // the third check breaks out with id set to that id.
      id = R.id.sb_count_of_product;
      SeekBar sbCountOfProduct = ViewBindings.findChildViewById(rootView, id);
      if (sbCountOfProduct == null) {
        break missingId;
      }

      id = R.id.tv_count_of_product;
      TextView tvCountOfProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOfProduct == null) {
        break missingId;
      }

      id = R.id.tv_count_of_product_old;
      TextView tvCountOfProductOld = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOfProductOld == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentMetricOrWeitProductDivideBinding((LinearLayout) rootView,
          sbCountOfProduct, tvCountOfProduct, tvCountOfProductOld);
    }
    // The name is looked up only on the failure path, so successful binds skip it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
