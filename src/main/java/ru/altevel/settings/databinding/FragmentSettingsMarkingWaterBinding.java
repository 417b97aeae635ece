/*
 * Holds typed references to the fragment_settings_marking_water layout: a ScrollView root and a
 * single SwitchView. Both inflate methods inflate the layout detached and pass the root to bind,
 * which looks up that switch by id. If the switch is absent, bind throws a NullPointerException
 * naming its id. The root is available both from getRoot and as mainScrollView.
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

public final class FragmentSettingsMarkingWaterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final SwitchView waterOwnerSwitch;

  private FragmentSettingsMarkingWaterBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView mainScrollView, @NonNull SwitchView waterOwnerSwitch) {
    this.rootView = rootView;
    this.mainScrollView = mainScrollView;
    this.waterOwnerSwitch = waterOwnerSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMarkingWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMarkingWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. When attachToParent
    // is true, the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_marking_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMarkingWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it has no null check. A root of another type
      // throws a ClassCastException before the switch lookup runs.
      ScrollView mainScrollView = (ScrollView) rootView;

      id = R.id.waterOwnerSwitch;
      SwitchView waterOwnerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (waterOwnerSwitch == null) {
        break missingId;
      }

      return new FragmentSettingsMarkingWaterBinding((ScrollView) rootView, mainScrollView,
          waterOwnerSwitch);
    }
    // Reached only when waterOwnerSwitch is missing, so id always holds R.id.waterOwnerSwitch at
    // this point. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
