/*
 * Binds the registration form layout to typed fields for its code, email, license and phone
 * inputs, its inner LinearLayout and its terms text. The layout's root is a NestedScrollView. Both
 * inflate overloads end in bind, which resolves each child by id in a fixed order and throws on
 * the first that is absent, so a returned binding holds every view. fieldsLayout is not looked up:
 * it is the root itself, so it and getRoot() return the same object.
 */
package ru.altevel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText;
import ru.altevel.auth.R;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;

public final class FragmentRegistrationFormContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QaslFloatingEditText codeEditText;

  @NonNull
  public final QaslFloatingEditText emailEditText;

  @NonNull
  public final NestedScrollView fieldsLayout;

  @NonNull
  public final QaslFloatingEditText licenseEditText;

  @NonNull
  public final QaslPhoneEditText phoneEditText;

  @NonNull
  public final LinearLayout registrationFormRootLayout;

  @NonNull
  public final TextView termsTextView;

  private FragmentRegistrationFormContentBinding(@NonNull NestedScrollView rootView,
      @NonNull QaslFloatingEditText codeEditText, @NonNull QaslFloatingEditText emailEditText,
      @NonNull NestedScrollView fieldsLayout, @NonNull QaslFloatingEditText licenseEditText,
      @NonNull QaslPhoneEditText phoneEditText, @NonNull LinearLayout registrationFormRootLayout,
      @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.emailEditText = emailEditText;
    this.fieldsLayout = fieldsLayout;
    this.licenseEditText = licenseEditText;
    this.phoneEditText = phoneEditText;
    this.registrationFormRootLayout = registrationFormRootLayout;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFormContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFormContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below by addView on parent, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_form_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFormContentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw, with id still holding
    // the id that failed. When several views are absent, the order of lookups decides which one is
    // reported.
    missingId: {
      id = R.id.codeEditText;
      QaslFloatingEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      QaslFloatingEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // Cast instead of looked up. A layout whose root is not a NestedScrollView fails here with
      // ClassCastException rather than with the missing-view exception.
      NestedScrollView fieldsLayout = (NestedScrollView) rootView;

      id = R.id.licenseEditText;
      QaslFloatingEditText licenseEditText = ViewBindings.findChildViewById(rootView, id);
      if (licenseEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      QaslPhoneEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.registrationFormRootLayout;
      // Searched among descendants of the root, so this LinearLayout sits inside the scroll view
      // and is not the root.
      LinearLayout registrationFormRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationFormRootLayout == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      return new FragmentRegistrationFormContentBinding((NestedScrollView) rootView, codeEditText,
          emailEditText, fieldsLayout, licenseEditText, phoneEditText, registrationFormRootLayout,
          termsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended. For
    // example, the name ends in id/termsTextView when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
