/*
 * Holds typed references to the views of the fragment_open_route layout: a LinearLayout root with
 * a plain View named line1, a chip cloud, a routes spinner, a start button, a tab bar and a
 * transport-number text field. inflate delegates to bind. bind resolves all six children by ID in
 * name order and throws with the resource name of the first one missing, so every field of a
 * returned binding is non-null.
 */
package ru.altevel.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.altevel.base.presentation.ui.chips.ChipCloud;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.transport.R;

public final class FragmentOpenRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final ChipCloud numbersCloud;

  @NonNull
  public final QaslSpinnerView routesSpinner;

  /**
   * The field name follows R.id.srartRouteButton. Renaming that ID in the layout changes this
   * field's name and breaks callers that use it.
   */
  @NonNull
  public final Button srartRouteButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final QaslFloatingEditText transportNumberEditText;

  private FragmentOpenRouteBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull ChipCloud numbersCloud, @NonNull QaslSpinnerView routesSpinner,
      @NonNull Button srartRouteButton, @NonNull TabLayout tabLayout,
      @NonNull QaslFloatingEditText transportNumberEditText) {
    this.rootView = rootView;
    this.line1 = line1;
    this.numbersCloud = numbersCloud;
    this.routesSpinner = routesSpinner;
    this.srartRouteButton = srartRouteButton;
    this.tabLayout = tabLayout;
    this.transportNumberEditText = transportNumberEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. When attachToParent is true the view is added to
    // the parent below, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_open_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line1;
      // This child is looked up as a plain View, so any widget type with this ID satisfies it;
      // only its presence is checked.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.numbersCloud;
      ChipCloud numbersCloud = ViewBindings.findChildViewById(rootView, id);
      if (numbersCloud == null) {
        break missingId;
      }

      id = R.id.routesSpinner;
      QaslSpinnerView routesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (routesSpinner == null) {
        break missingId;
      }

      id = R.id.srartRouteButton;
      Button srartRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (srartRouteButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.transportNumberEditText;
      // findChildViewById is generic, so the cast happens at this assignment. If the view with
      // this ID has another type, a ClassCastException is thrown here instead of the missing-ID
      // error.
      QaslFloatingEditText transportNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (transportNumberEditText == null) {
        break missingId;
      }

      return new FragmentOpenRouteBinding((LinearLayout) rootView, line1, numbersCloud,
          routesSpinner, srartRouteButton, tabLayout, transportNumberEditText);
    }
    // Runs only after a break, with id naming the child whose lookup failed. getResourceName turns
    // that ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
