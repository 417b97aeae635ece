/*
 * Holds typed references to the four child views of the view_camera_scan layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. It can
 * also be called directly on a tree that was inflated elsewhere.
 */
package ru.altevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;

import ru.altevel.base.R;

public final class ViewCameraScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout scanContainer;

  @NonNull
  public final FrameLayout belritraContainer;

  @NonNull
  public final ImageView torchButton;

  @NonNull
  public final BarcodeView zxingContainer;

  private ViewCameraScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout scanContainer, @NonNull FrameLayout belritraContainer,
      @NonNull ImageView torchButton, @NonNull BarcodeView zxingContainer) {
    this.rootView = rootView;
    this.scanContainer = scanContainer;
    this.belritraContainer = belritraContainer;
    this.torchButton = torchButton;
    this.zxingContainer = zxingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets parent supply layout params to the root
    // without attaching it. Attaching is done separately below, so the value passed to bind is
    // always the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_camera_scan, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so after a break, id still names the view that was
    // not found. For example, if torchButton is absent, id holds R.id.torchButton and
    // zxingContainer is never looked up.
    missingId: {
      id = R.id.scanContainer;
      LinearLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.belritraContainer;
      FrameLayout belritraContainer = ViewBindings.findChildViewById(rootView, id);
      if (belritraContainer == null) {
        break missingId;
      }

      id = R.id.torchButton;
      ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      id = R.id.zxingContainer;
      BarcodeView zxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (zxingContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewCameraScanBinding((ConstraintLayout) rootView, scanContainer, belritraContainer,
          torchButton, zxingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
