/*
 * Holds typed references to the fragment_settings_marking_milk layout: a ScrollView root and two
 * SwitchView children. Both inflate methods inflate the layout detached and hand the root to bind,
 * which checks both switches by id. A missing switch raises a NullPointerException that names its
 * id. The root is exposed both through getRoot and as the public mainScrollView.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SwitchView;
import ru.altevel.settings.R;

public final class FragmentSettingsMarkingMilkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final SwitchView milkDateSwitch;

  @NonNull
  public final SwitchView milkOwnerSwitch;

  private FragmentSettingsMarkingMilkBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView mainScrollView, @NonNull SwitchView milkDateSwitch,
      @NonNull SwitchView milkOwnerSwitch) {
    this.rootView = rootView;
    this.mainScrollView = mainScrollView;
    this.milkDateSwitch = milkDateSwitch;
    this.milkOwnerSwitch = milkOwnerSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMarkingMilkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMarkingMilkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only. Attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_marking_milk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMarkingMilkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast, not looked up, so it cannot trigger the missing-id path. A
      // root that is not a ScrollView throws a ClassCastException here.
      ScrollView mainScrollView = (ScrollView) rootView;

      // Because id is set before each search, a break leaves it naming the absent view. For
      // example, if milkDateSwitch is missing, milkOwnerSwitch is never looked up.
      id = R.id.milkDateSwitch;
      SwitchView milkDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (milkDateSwitch == null) {
        break missingId;
      }

      id = R.id.milkOwnerSwitch;
      SwitchView milkOwnerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (milkOwnerSwitch == null) {
        break missingId;
      }

      return new FragmentSettingsMarkingMilkBinding((ScrollView) rootView, mainScrollView,
          milkDateSwitch, milkOwnerSwitch);
    }
    // getResourceName converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
