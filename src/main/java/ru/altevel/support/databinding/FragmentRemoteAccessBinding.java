/*
 * Gives typed access to the fragment_remote_access layout: a ConstraintLayout root with a plain
 * View used as iconBackground, a RemoteAccessStatusView and an ImageTextView toolbar. inflate
 * inflates the layout, optionally attaches it, and passes it to bind. bind finds the three
 * children by id in declaration order. If any is absent, bind leaves the labelled block and throws
 * with the resource name of that id.
 */
package ru.altevel.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.ImageTextView;
import ru.altevel.support.R;
import ru.altevel.support.presentation.ui.view.RemoteAccessStatusView;

public final class FragmentRemoteAccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  public final View iconBackground;

  public final RemoteAccessStatusView startBlock;

  public final ImageTextView toolbarView;

  private FragmentRemoteAccessBinding(ConstraintLayout rootView,
      View iconBackground, RemoteAccessStatusView startBlock,
      ImageTextView toolbarView) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.startBlock = startBlock;
    this.toolbarView = toolbarView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRemoteAccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRemoteAccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_remote_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRemoteAccessBinding bind(View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.startBlock;
      RemoteAccessStatusView startBlock = ViewBindings.findChildViewById(rootView, id);
      if (startBlock == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // The last lookup: if iconBackground and startBlock were found but this is null, the error
      // names toolbarView.
      ImageTextView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentRemoteAccessBinding((ConstraintLayout) rootView, iconBackground, startBlock,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
