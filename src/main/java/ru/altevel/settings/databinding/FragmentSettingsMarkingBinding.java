/*
 * Holds typed references to the views of the fragment_settings_marking layout, whose root must be
 * a ScrollView. Its children include two SwitchView controls, a SubscriptionBlockView and two
 * LinearLayout rows. Both inflate methods inflate the layout detached and then call bind, which
 * can also be used directly on an existing root. bind looks up the seven children in a fixed order
 * and fails on the first one that is missing.
 */
package ru.altevel.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.SubscriptionBlockView;
import ru.altevel.base.presentation.ui.views.SwitchView;
import ru.altevel.settings.R;

public final class FragmentSettingsMarkingBinding implements ViewBinding {
  /**
   * Refers to the same object as mainScrollView. It is returned by getRoot as the view a fragment
   * should display.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SubscriptionBlockView blockView;

  @NonNull
  public final LinearLayout enabledView;

  @NonNull
  public final TextView generalContainerTitle;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final SwitchView markingSellSwitch;

  @NonNull
  public final LinearLayout milkSettingButton;

  @NonNull
  public final SwitchView statusSellSwitch;

  @NonNull
  public final LinearLayout waterSettingButton;

  private FragmentSettingsMarkingBinding(@NonNull ScrollView rootView,
      @NonNull SubscriptionBlockView blockView, @NonNull LinearLayout enabledView,
      @NonNull TextView generalContainerTitle, @NonNull ScrollView mainScrollView,
      @NonNull SwitchView markingSellSwitch, @NonNull LinearLayout milkSettingButton,
      @NonNull SwitchView statusSellSwitch, @NonNull LinearLayout waterSettingButton) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.enabledView = enabledView;
    this.generalContainerTitle = generalContainerTitle;
    this.mainScrollView = mainScrollView;
    this.markingSellSwitch = markingSellSwitch;
    this.milkSettingButton = milkSettingButton;
    this.statusSellSwitch = statusSellSwitch;
    this.waterSettingButton = waterSettingButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMarkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. A true
    // attachToParent then adds the root by hand, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_marking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMarkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break from this block leaves id naming the view that was
    // absent. For example, if enabledView is missing, blockView has been found, id holds
    // R.id.enabledView, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.blockView;
      SubscriptionBlockView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.enabledView;
      LinearLayout enabledView = ViewBindings.findChildViewById(rootView, id);
      if (enabledView == null) {
        break missingId;
      }

      id = R.id.generalContainerTitle;
      TextView generalContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalContainerTitle == null) {
        break missingId;
      }

      // The root itself serves as mainScrollView rather than being searched for by id, so it has
      // no null check. A root of another type fails on this cast with a ClassCastException.
      ScrollView mainScrollView = (ScrollView) rootView;

      id = R.id.markingSellSwitch;
      SwitchView markingSellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (markingSellSwitch == null) {
        break missingId;
      }

      id = R.id.milkSettingButton;
      LinearLayout milkSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (milkSettingButton == null) {
        break missingId;
      }

      id = R.id.statusSellSwitch;
      SwitchView statusSellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusSellSwitch == null) {
        break missingId;
      }

      id = R.id.waterSettingButton;
      LinearLayout waterSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (waterSettingButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views. The root is passed both as rootView
      // and as mainScrollView.
      return new FragmentSettingsMarkingBinding((ScrollView) rootView, blockView, enabledView,
          generalContainerTitle, mainScrollView, markingSellSwitch, milkSettingButton,
          statusSellSwitch, waterSettingButton);
    }
    // The numeric id is turned into its resource name, so the exception names the missing layout
    // id rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
