/*
 * Holds typed references to the views of the fragment_settings_info layout, whose root must be a
 * ScrollView. Callers can inflate the layout with one of the two inflate methods, or pass an
 * already inflated root to bind. Both inflate methods end in bind, which looks up each required
 * child by id and builds an instance only when every lookup succeeds. The first id that is not
 * found stops the search and is reported by resource name in a NullPointerException. The root is
 * held twice: as the private rootView returned by getRoot, and as the public mainScrollView.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.settings.R;

public final class FragmentSettingsInfoBinding implements ViewBinding {
  /**
   * Refers to the same object as mainScrollView, because bind passes the one root view to both
   * parameters.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final QaslFloatingEditText catalogAddressText;

  @NonNull
  public final TextView catalogAddressTitle;

  @NonNull
  public final LinearLayout catalogAddressView;

  @NonNull
  public final LinearLayout fragmentSettingsCashRegisterName;

  @NonNull
  public final TextView fragmentSettingsFnVersion;

  @NonNull
  public final TextView fragmentSettingsInfoAppVersion;

  @NonNull
  public final TextView fragmentSettingsInfoCafeSubTitle;

  @NonNull
  public final TextView fragmentSettingsInfoCafeTitle;

  @NonNull
  public final TextView fragmentSettingsInfoInn;

  @NonNull
  public final LinearLayout fragmentSettingsView;

  @NonNull
  public final Button licenseInfoButton;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final Button resetRegistrationButton;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null before calling it.
   */
  private FragmentSettingsInfoBinding(@NonNull ScrollView rootView,
      @NonNull QaslFloatingEditText catalogAddressText, @NonNull TextView catalogAddressTitle,
      @NonNull LinearLayout catalogAddressView,
      @NonNull LinearLayout fragmentSettingsCashRegisterName,
      @NonNull TextView fragmentSettingsFnVersion, @NonNull TextView fragmentSettingsInfoAppVersion,
      @NonNull TextView fragmentSettingsInfoCafeSubTitle,
      @NonNull TextView fragmentSettingsInfoCafeTitle, @NonNull TextView fragmentSettingsInfoInn,
      @NonNull LinearLayout fragmentSettingsView, @NonNull Button licenseInfoButton,
      @NonNull ScrollView mainScrollView, @NonNull Button resetRegistrationButton,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.catalogAddressText = catalogAddressText;
    this.catalogAddressTitle = catalogAddressTitle;
    this.catalogAddressView = catalogAddressView;
    this.fragmentSettingsCashRegisterName = fragmentSettingsCashRegisterName;
    this.fragmentSettingsFnVersion = fragmentSettingsFnVersion;
    this.fragmentSettingsInfoAppVersion = fragmentSettingsInfoAppVersion;
    this.fragmentSettingsInfoCafeSubTitle = fragmentSettingsInfoCafeSubTitle;
    this.fragmentSettingsInfoCafeTitle = fragmentSettingsInfoCafeTitle;
    this.fragmentSettingsInfoInn = fragmentSettingsInfoInn;
    this.fragmentSettingsView = fragmentSettingsView;
    this.licenseInfoButton = licenseInfoButton;
    this.mainScrollView = mainScrollView;
    this.resetRegistrationButton = resetRegistrationButton;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while the root stays detached. Attaching, when asked for, is done by hand in the next step.
    View root = inflater.inflate(R.layout.fragment_settings_info, parent, false);
    // Passing attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the view that was absent. For example, if title2 is missing, then title1
    // has already been found, id holds R.id.title2, and title3 is never searched.
    missingId: {
      id = R.id.catalogAddressText;
      QaslFloatingEditText catalogAddressText = ViewBindings.findChildViewById(rootView, id);
      if (catalogAddressText == null) {
        break missingId;
      }

      id = R.id.catalogAddressTitle;
      TextView catalogAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogAddressTitle == null) {
        break missingId;
      }

      id = R.id.catalogAddressView;
      LinearLayout catalogAddressView = ViewBindings.findChildViewById(rootView, id);
      if (catalogAddressView == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsCashRegisterName;
      LinearLayout fragmentSettingsCashRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsCashRegisterName == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsFnVersion;
      TextView fragmentSettingsFnVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsFnVersion == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsInfoAppVersion;
      TextView fragmentSettingsInfoAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsInfoAppVersion == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsInfoCafeSubTitle;
      TextView fragmentSettingsInfoCafeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsInfoCafeSubTitle == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsInfoCafeTitle;
      TextView fragmentSettingsInfoCafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsInfoCafeTitle == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsInfoInn;
      TextView fragmentSettingsInfoInn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsInfoInn == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsView;
      LinearLayout fragmentSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsView == null) {
        break missingId;
      }

      id = R.id.licenseInfoButton;
      Button licenseInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (licenseInfoButton == null) {
        break missingId;
      }

      // The root itself serves as mainScrollView, so it is neither looked up nor null-checked. A
      // root that is not a ScrollView fails on this cast with a ClassCastException rather than
      // with the missing-id error.
      ScrollView mainScrollView = (ScrollView) rootView;

      id = R.id.resetRegistrationButton;
      Button resetRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (resetRegistrationButton == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups have succeeded, so every argument passed here
      // is non-null.
      return new FragmentSettingsInfoBinding((ScrollView) rootView, catalogAddressText,
          catalogAddressTitle, catalogAddressView, fragmentSettingsCashRegisterName,
          fragmentSettingsFnVersion, fragmentSettingsInfoAppVersion,
          fragmentSettingsInfoCafeSubTitle, fragmentSettingsInfoCafeTitle, fragmentSettingsInfoInn,
          fragmentSettingsView, licenseInfoButton, mainScrollView, resetRegistrationButton, title1,
          title2, title3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the absent view by its layout id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
