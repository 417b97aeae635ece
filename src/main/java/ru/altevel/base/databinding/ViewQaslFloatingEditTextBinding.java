/*
 * Binds the floating edit text layout, whose views are inflated straight into a caller-supplied
 * parent. inflate attaches the layout's contents to that parent and then binds the parent itself,
 * so the binding's root is the caller's container rather than a view from this layout. bind
 * resolves nine required children, including the ExtendedEditText inside a TextInputLayout, and
 * fails on the first one absent. There is no detached inflate form, so a parent is always
 * required.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.altevel.base.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.ExtendedEditText;

public final class ViewQaslFloatingEditTextBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, so it is typed
   * as a plain View and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space backgroundAndHintSpace;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final TextView bottomMessageTextView;

  @NonNull
  public final ImageView endIconIV;

  @NonNull
  public final View errorBorder;

  @NonNull
  public final ImageView startIconIV;

  @NonNull
  public final ImageView stateIconImageView;

  @NonNull
  public final ExtendedEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewQaslFloatingEditTextBinding(@NonNull View rootView,
      @NonNull Space backgroundAndHintSpace, @NonNull ConstraintLayout backgroundView,
      @NonNull TextView bottomMessageTextView, @NonNull ImageView endIconIV,
      @NonNull View errorBorder, @NonNull ImageView startIconIV,
      @NonNull ImageView stateIconImageView, @NonNull ExtendedEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.backgroundAndHintSpace = backgroundAndHintSpace;
    this.backgroundView = backgroundView;
    this.bottomMessageTextView = bottomMessageTextView;
    this.endIconIV = endIconIV;
    this.errorBorder = errorBorder;
    this.startIconIV = startIconIV;
    this.stateIconImageView = stateIconImageView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQaslFloatingEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is inflated into it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; the returned view is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.view_qasl_floating_edit_text, parent);
    // Binding parent means the lookups also cover any children parent already had.
    // findChildViewById walks parent's children in order, so a pre-existing child carrying one of
    // these ids, such as errorBorder, would be returned instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewQaslFloatingEditTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The nine lookups run in field order, from backgroundAndHintSpace to textInputLayout. If
    // textInputEditText is missing, id holds R.id.textInputEditText and textInputLayout is never
    // searched.
    missingId: {
      id = R.id.backgroundAndHintSpace;
      Space backgroundAndHintSpace = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAndHintSpace == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomMessageTextView;
      TextView bottomMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageTextView == null) {
        break missingId;
      }

      id = R.id.endIconIV;
      ImageView endIconIV = ViewBindings.findChildViewById(rootView, id);
      if (endIconIV == null) {
        break missingId;
      }

      id = R.id.errorBorder;
      View errorBorder = ViewBindings.findChildViewById(rootView, id);
      if (errorBorder == null) {
        break missingId;
      }

      id = R.id.startIconIV;
      ImageView startIconIV = ViewBindings.findChildViewById(rootView, id);
      if (startIconIV == null) {
        break missingId;
      }

      id = R.id.stateIconImageView;
      ImageView stateIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateIconImageView == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      ExtendedEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // rootView is stored uncast, so this binding accepts any container type that holds the
      // children.
      return new ViewQaslFloatingEditTextBinding(rootView, backgroundAndHintSpace, backgroundView,
          bottomMessageTextView, endIconIV, errorBorder, startIconIV, stateIconImageView,
          textInputEditText, textInputLayout);
    }
    // The first missing child is reported by resource name and stops construction, so no instance
    // exists without all nine views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
