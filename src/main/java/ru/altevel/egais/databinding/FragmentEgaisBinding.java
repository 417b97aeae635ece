/*
 * Gives typed access to the views of the fragment_egais layout. inflate() builds the layout and
 * passes its root to bind(), which looks up each required child by id in a fixed order. It stops
 * at the first view that is absent and throws an exception naming that view's resource. Only when
 * every lookup succeeds does bind() call the private constructor. The root must be a
 * ConstraintLayout, and the same object also serves as egaisContainer; every field is final and
 * set exactly once.
 */
package ru.altevel.egais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SubscriptionBlockView;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.StatusView;
import ru.altevel.egais.R;

/**
 * The type Fragment egais binding.
 */
public final class FragmentEgaisBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view. It is kept private and exposed only through getRoot(),
   * and it is the same object as egaisContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below points into the same view tree as rootView. bind() has already
   * checked them for null, so callers can use them without checks while that tree lives.
   */
  @NonNull
  public final QaslFloatingEditText addressQaslFloatingEditText;

  @NonNull
  public final RadioButton atolHubRadioButton;

  @NonNull
  public final SubscriptionBlockView blockView;

  @NonNull
  public final RadioGroup chooseVariantModuleRadioGroup;

  @NonNull
  public final QaslFloatingEditText descriptionQaslFloatingEditText;

  /**
   * This field is never looked up by id. bind() fills it with the root view itself, so reading it
   * gives the same instance as getRoot().
   */
  @NonNull
  public final ConstraintLayout egaisContainer;

  @NonNull
  public final LinearLayout egaisMainContainer;

  @NonNull
  public final SwitchCompat egaisSwitch;

  @NonNull
  public final ConstraintLayout fauContainer;

  @NonNull
  public final TextView fauErrorTextView;

  @NonNull
  public final StatusView fauStatusView;

  @NonNull
  public final TextView fauTitleTextView;

  @NonNull
  public final RadioButton frontolUnitRadioButton;

  @NonNull
  public final QaslFloatingEditText innQaslFloatingEditText;

  @NonNull
  public final LinearLayout ipAddressContainer;

  @NonNull
  public final QaslFloatingEditText ipAddressFauQaslFloatingEditText;

  @NonNull
  public final QaslFloatingEditText ipAddressUtmQaslFloatingEditText;

  @NonNull
  public final QaslFloatingEditText kppQaslFloatingEditText;

  @NonNull
  public final QaslFloatingEditText loginFauQaslFloatingEditText;

  @NonNull
  public final QaslFloatingEditText passwordFauQaslFloatingEditText;

  @NonNull
  public final QaslFloatingEditText portFauQaslFloatingEditText;

  @NonNull
  public final QaslFloatingEditText portUtmQaslFloatingEditText;

  @NonNull
  public final TextView requisitesSubTitleTextView;

  @NonNull
  public final StatusView utmStatusView;

  @NonNull
  public final TextView utmTitleTextView;

  /**
   * Parameters arrive in the same order as the fields. The only caller is bind(), which passes the
   * root twice: once as rootView and once as egaisContainer.
   */
  private FragmentEgaisBinding(@NonNull ConstraintLayout rootView,
      @NonNull QaslFloatingEditText addressQaslFloatingEditText,
      @NonNull RadioButton atolHubRadioButton, @NonNull SubscriptionBlockView blockView,
      @NonNull RadioGroup chooseVariantModuleRadioGroup,
      @NonNull QaslFloatingEditText descriptionQaslFloatingEditText,
      @NonNull ConstraintLayout egaisContainer, @NonNull LinearLayout egaisMainContainer,
      @NonNull SwitchCompat egaisSwitch, @NonNull ConstraintLayout fauContainer,
      @NonNull TextView fauErrorTextView, @NonNull StatusView fauStatusView,
      @NonNull TextView fauTitleTextView, @NonNull RadioButton frontolUnitRadioButton,
      @NonNull QaslFloatingEditText innQaslFloatingEditText,
      @NonNull LinearLayout ipAddressContainer,
      @NonNull QaslFloatingEditText ipAddressFauQaslFloatingEditText,
      @NonNull QaslFloatingEditText ipAddressUtmQaslFloatingEditText,
      @NonNull QaslFloatingEditText kppQaslFloatingEditText,
      @NonNull QaslFloatingEditText loginFauQaslFloatingEditText,
      @NonNull QaslFloatingEditText passwordFauQaslFloatingEditText,
      @NonNull QaslFloatingEditText portFauQaslFloatingEditText,
      @NonNull QaslFloatingEditText portUtmQaslFloatingEditText,
      @NonNull TextView requisitesSubTitleTextView, @NonNull StatusView utmStatusView,
      @NonNull TextView utmTitleTextView) {
    this.rootView = rootView;
    this.addressQaslFloatingEditText = addressQaslFloatingEditText;
    this.atolHubRadioButton = atolHubRadioButton;
    this.blockView = blockView;
    this.chooseVariantModuleRadioGroup = chooseVariantModuleRadioGroup;
    this.descriptionQaslFloatingEditText = descriptionQaslFloatingEditText;
    this.egaisContainer = egaisContainer;
    this.egaisMainContainer = egaisMainContainer;
    this.egaisSwitch = egaisSwitch;
    this.fauContainer = fauContainer;
    this.fauErrorTextView = fauErrorTextView;
    this.fauStatusView = fauStatusView;
    this.fauTitleTextView = fauTitleTextView;
    this.frontolUnitRadioButton = frontolUnitRadioButton;
    this.innQaslFloatingEditText = innQaslFloatingEditText;
    this.ipAddressContainer = ipAddressContainer;
    this.ipAddressFauQaslFloatingEditText = ipAddressFauQaslFloatingEditText;
    this.ipAddressUtmQaslFloatingEditText = ipAddressUtmQaslFloatingEditText;
    this.kppQaslFloatingEditText = kppQaslFloatingEditText;
    this.loginFauQaslFloatingEditText = loginFauQaslFloatingEditText;
    this.passwordFauQaslFloatingEditText = passwordFauQaslFloatingEditText;
    this.portFauQaslFloatingEditText = portFauQaslFloatingEditText;
    this.portUtmQaslFloatingEditText = portUtmQaslFloatingEditText;
    this.requisitesSubTitleTextView = requisitesSubTitleTextView;
    this.utmStatusView = utmStatusView;
    this.utmTitleTextView = utmTitleTextView;
  }

  /**
   * This satisfies ViewBinding and returns the stored root on every call. Hosts typically use the
   * result as the content view of the fragment or dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment egais binding.
   *
   * @param inflater the inflater
   * @return the fragment egais binding
   */
  @NonNull
  public static FragmentEgaisBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attachment, so the inflated root gets no layout params from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment egais binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment egais binding
   */
  @NonNull
  public static FragmentEgaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated for it. Attachment is
    // always declined here and done explicitly on the next lines, so inflation and attachment
    // happen as separate steps.
    View root = inflater.inflate(R.layout.fragment_egais, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind() runs, so if a required view is missing, the
    // exception is thrown with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() validates the views and builds the binding after the optional attach, so the returned
    // object wraps exactly the root that was inflated above.
    return bind(root);
  }

  /**
   * Bind fragment egais binding.
   *
   * @param rootView the root view
   * @return the fragment egais binding
   */
  @NonNull
  public static FragmentEgaisBinding bind(@NonNull View rootView) {
    // This id is declared outside the labeled block so that, after a break, it still holds the
    // last id tried. The error message is built from that value.
    int id;
    // This labeled block serves as an early exit. Any break jumps past the constructor call
    // straight to the throw. For example, if atolHubRadioButton is absent, id equals
    // R.id.atolHubRadioButton when control leaves the block.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.addressQaslFloatingEditText;
      QaslFloatingEditText addressQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.atolHubRadioButton;
      RadioButton atolHubRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (atolHubRadioButton == null) {
        break missingId;
      }

      id = R.id.blockView;
      SubscriptionBlockView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.chooseVariantModuleRadioGroup;
      RadioGroup chooseVariantModuleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseVariantModuleRadioGroup == null) {
        break missingId;
      }

      id = R.id.descriptionQaslFloatingEditText;
      QaslFloatingEditText descriptionQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionQaslFloatingEditText == null) {
        break missingId;
      }

      // The root is cast here, not found by id. If the root is not a ConstraintLayout, a
      // ClassCastException occurs at this point, after the five lookups above have already
      // succeeded.
      ConstraintLayout egaisContainer = (ConstraintLayout) rootView;

      // From here on, lookups continue in the same pattern. Each one updates id first, so a break
      // always reports the view that was just searched for.
      id = R.id.egaisMainContainer;
      LinearLayout egaisMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (egaisMainContainer == null) {
        break missingId;
      }

      id = R.id.egaisSwitch;
      SwitchCompat egaisSwitch = ViewBindings.findChildViewById(rootView, id);
      if (egaisSwitch == null) {
        break missingId;
      }

      id = R.id.fauContainer;
      ConstraintLayout fauContainer = ViewBindings.findChildViewById(rootView, id);
      if (fauContainer == null) {
        break missingId;
      }

      id = R.id.fauErrorTextView;
      TextView fauErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (fauErrorTextView == null) {
        break missingId;
      }

      id = R.id.fauStatusView;
      StatusView fauStatusView = ViewBindings.findChildViewById(rootView, id);
      if (fauStatusView == null) {
        break missingId;
      }

      id = R.id.fauTitleTextView;
      TextView fauTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fauTitleTextView == null) {
        break missingId;
      }

      id = R.id.frontolUnitRadioButton;
      RadioButton frontolUnitRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (frontolUnitRadioButton == null) {
        break missingId;
      }

      id = R.id.innQaslFloatingEditText;
      QaslFloatingEditText innQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (innQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.ipAddressContainer;
      LinearLayout ipAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressContainer == null) {
        break missingId;
      }

      id = R.id.ipAddressFauQaslFloatingEditText;
      QaslFloatingEditText ipAddressFauQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressFauQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.ipAddressUtmQaslFloatingEditText;
      QaslFloatingEditText ipAddressUtmQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressUtmQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.kppQaslFloatingEditText;
      QaslFloatingEditText kppQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (kppQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.loginFauQaslFloatingEditText;
      QaslFloatingEditText loginFauQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginFauQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.passwordFauQaslFloatingEditText;
      QaslFloatingEditText passwordFauQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordFauQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.portFauQaslFloatingEditText;
      QaslFloatingEditText portFauQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (portFauQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.portUtmQaslFloatingEditText;
      QaslFloatingEditText portUtmQaslFloatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (portUtmQaslFloatingEditText == null) {
        break missingId;
      }

      id = R.id.requisitesSubTitleTextView;
      TextView requisitesSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (requisitesSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.utmStatusView;
      StatusView utmStatusView = ViewBindings.findChildViewById(rootView, id);
      if (utmStatusView == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means all 25 children were found.
      id = R.id.utmTitleTextView;
      TextView utmTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (utmTitleTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. That cast cannot fail here, because the
      // same cast already succeeded when egaisContainer was set.
      return new FragmentEgaisBinding((ConstraintLayout) rootView, addressQaslFloatingEditText,
          atolHubRadioButton, blockView, chooseVariantModuleRadioGroup,
          descriptionQaslFloatingEditText, egaisContainer, egaisMainContainer, egaisSwitch,
          fauContainer, fauErrorTextView, fauStatusView, fauTitleTextView, frontolUnitRadioButton,
          innQaslFloatingEditText, ipAddressContainer, ipAddressFauQaslFloatingEditText,
          ipAddressUtmQaslFloatingEditText, kppQaslFloatingEditText,
          loginFauQaslFloatingEditText, passwordFauQaslFloatingEditText,
          portFauQaslFloatingEditText, portUtmQaslFloatingEditText, requisitesSubTitleTextView,
          utmStatusView, utmTitleTextView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // resource name, such as one ending in fauStatusView, so the failure shows which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception, so
    // callers of bind() and inflate() get no compile-time signal that it can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
