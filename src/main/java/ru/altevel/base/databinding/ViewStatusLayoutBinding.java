/*
 * Binds the views of view_status_layout, which are inflated straight into a caller-supplied
 * parent. The parent itself then serves as the binding's root. inflate adds the layout to parent
 * and passes parent to bind. bind finds an ImageView, a LottieAnimationView and a TextView among
 * the parent's children, or throws naming the first ID it could not find.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.altevel.base.R;

/**
 * Holds the parent passed to inflate, not a view of this layout, whenever the binding came from
 * inflate.
 */
public final class ViewStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final LottieAnimationView statusProgressBar;

  @NonNull
  public final TextView statusTextView;

  private ViewStatusLayoutBinding(@NonNull View rootView, @NonNull ImageView statusImageView,
      @NonNull LottieAnimationView statusProgressBar, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.statusImageView = statusImageView;
    this.statusProgressBar = statusProgressBar;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent at once, so there is no
    // detached root to return.
    inflater.inflate(R.layout.view_status_layout, parent);
    // bind searches every child of parent, so a view parent already held that carries one of these
    // IDs can be matched as well.
    return bind(parent);
  }

  @NonNull
  public static ViewStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusProgressBar;
      LottieAnimationView statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new ViewStatusLayoutBinding((View) rootView, statusImageView, statusProgressBar,
          statusTextView);
    }
    // Reached only via a break, with id set to whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
