/*
 * Holds the views of the fragment_dialog_leave_hardware_request layout: the
 * ScrollViewWithMaxHeight root plus four input views found by id. inflate builds the tree and
 * passes its root to bind. bind finds each child in turn and either returns a filled holder or
 * throws, naming the first absent id.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.base.presentation.ui.views.ScrollViewWithMaxHeight;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class FragmentDialogLeaveHardwareRequestBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its concrete type so callers need no cast.
   */
  @NonNull
  private final ScrollViewWithMaxHeight rootView;

  @NonNull
  public final QaslFloatingEditText cityEditText;

  @NonNull
  public final QaslFloatingEditText emailEditText;

  @NonNull
  public final QaslFloatingEditText nameEditText;

  @NonNull
  public final QaslPhoneEditText phoneEditText;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private FragmentDialogLeaveHardwareRequestBinding(@NonNull ScrollViewWithMaxHeight rootView,
      @NonNull QaslFloatingEditText cityEditText, @NonNull QaslFloatingEditText emailEditText,
      @NonNull QaslFloatingEditText nameEditText, @NonNull QaslPhoneEditText phoneEditText) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public ScrollViewWithMaxHeight getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLeaveHardwareRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLeaveHardwareRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to the inflater only for layout params, and attachToRoot stays false so the
    // returned view is the layout root that bind expects. If attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_leave_hardware_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollViewWithMaxHeight, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentDialogLeaveHardwareRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id the error reports. If cityEditText and
      // phoneEditText are both absent, cityEditText is named.
      id = R.id.cityEditText;
      QaslFloatingEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      QaslFloatingEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      QaslFloatingEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      // findChildViewById is generic, so a view with this id but of a different class fails the
      // assignment with ClassCastException rather than returning null.
      QaslPhoneEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      return new FragmentDialogLeaveHardwareRequestBinding((ScrollViewWithMaxHeight) rootView,
          cityEditText, emailEditText, nameEditText, phoneEditText);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
