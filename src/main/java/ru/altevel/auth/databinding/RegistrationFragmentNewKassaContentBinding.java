/*
 * Binds the new kassa content layout: a NestedScrollView holding the activation code, code and
 * phone inputs inside a LinearLayout. inflate creates the view tree and defers to bind. bind
 * searches for four views, reuses the root as fieldsLayout, and throws if any search fails.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.auth.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;

public final class RegistrationFragmentNewKassaContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QaslFloatingEditText editTextActivationCode;

  @NonNull
  public final QaslFloatingEditText editTextCode;

  @NonNull
  public final QaslPhoneEditText editTextPhone;

  @NonNull
  public final NestedScrollView fieldsLayout;

  @NonNull
  public final LinearLayout newKassaRootLayout;

  private RegistrationFragmentNewKassaContentBinding(@NonNull NestedScrollView rootView,
      @NonNull QaslFloatingEditText editTextActivationCode,
      @NonNull QaslFloatingEditText editTextCode, @NonNull QaslPhoneEditText editTextPhone,
      @NonNull NestedScrollView fieldsLayout, @NonNull LinearLayout newKassaRootLayout) {
    this.rootView = rootView;
    this.editTextActivationCode = editTextActivationCode;
    this.editTextCode = editTextCode;
    this.editTextPhone = editTextPhone;
    this.fieldsLayout = fieldsLayout;
    this.newKassaRootLayout = newKassaRootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFragmentNewKassaContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFragmentNewKassaContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attaching, if asked for, happens through
    // addView.
    View root = inflater.inflate(R.layout.registration_fragment_new_kassa_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFragmentNewKassaContentBinding bind(@NonNull View rootView) {
    int id;
    // When a break leaves this block, id holds the id that failed. For example, if
    // editTextActivationCode and editTextCode are found but editTextPhone is not, the message is
    // built from R.id.editTextPhone and newKassaRootLayout is never searched.
    missingId: {
      id = R.id.editTextActivationCode;
      QaslFloatingEditText editTextActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivationCode == null) {
        break missingId;
      }

      id = R.id.editTextCode;
      QaslFloatingEditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      // Typed QaslPhoneEditText, unlike the two fields above, so the view at this id must be of
      // that type or the cast on assignment fails.
      QaslPhoneEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      // fieldsLayout and the root are one object; the lookup below still searches from that root.
      NestedScrollView fieldsLayout = (NestedScrollView) rootView;

      id = R.id.newKassaRootLayout;
      LinearLayout newKassaRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (newKassaRootLayout == null) {
        break missingId;
      }

      // Reached only after all four searches succeed, so every field of the binding is non-null.
      return new RegistrationFragmentNewKassaContentBinding((NestedScrollView) rootView,
          editTextActivationCode, editTextCode, editTextPhone, fieldsLayout, newKassaRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
