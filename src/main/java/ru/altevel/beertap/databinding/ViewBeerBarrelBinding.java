/*
 * Binds the view_beer_barrel layout into a required parent: inflate adds the layout's views under
 * parent and then binds on parent itself, so the parent becomes the root. The root stays a plain
 * View and is never cast, and bind needs both remainder children present.
 */
package ru.altevel.beertap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.beertap.R;

public final class ViewBeerBarrelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View currentRemainderColoredView;

  @NonNull
  public final TextView currentRemainderTextView;

  private ViewBeerBarrelBinding(@NonNull View rootView,
      @NonNull View currentRemainderColoredView,
      @NonNull TextView currentRemainderTextView) {
    this.rootView = rootView;
    this.currentRemainderColoredView = currentRemainderColoredView;
    this.currentRemainderTextView = currentRemainderTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeerBarrelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // an exception message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind below searches the parent's
    // subtree for the two children.
    inflater.inflate(R.layout.view_beer_barrel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBeerBarrelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.currentRemainderColoredView;
      View currentRemainderColoredView = ViewBindings.findChildViewById(rootView, id);
      if (currentRemainderColoredView == null) {
        break missingId;
      }

      id = R.id.currentRemainderTextView;
      TextView currentRemainderTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRemainderTextView == null) {
        break missingId;
      }

      // rootView is kept as given, so when reached through inflate, getRoot returns the parent
      // that was passed in.
      return new ViewBeerBarrelBinding(rootView, currentRemainderColoredView,
          currentRemainderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
