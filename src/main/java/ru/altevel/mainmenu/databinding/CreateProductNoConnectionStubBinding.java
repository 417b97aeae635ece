/*
 * Inflates the create_product_no_connection_stub layout, a LinearLayout holding an image, a
 * message text and a title text. inflate builds the tree and passes the root to bind, which finds
 * the three children by id in the order image, message, title. The first child that is absent ends
 * binding with a NullPointerException whose message carries that child's resource name. Once
 * bound, the three fields let a caller set the stub's picture and texts directly.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.mainmenu.R;

public final class CreateProductNoConnectionStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noInternetConnectionStubImage;

  @NonNull
  public final TextView noInternetConnectionStubMessage;

  @NonNull
  public final TextView noInternetConnectionStubTitle;

  private CreateProductNoConnectionStubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noInternetConnectionStubImage,
      @NonNull TextView noInternetConnectionStubMessage,
      @NonNull TextView noInternetConnectionStubTitle) {
    this.rootView = rootView;
    this.noInternetConnectionStubImage = noInternetConnectionStubImage;
    this.noInternetConnectionStubMessage = noInternetConnectionStubMessage;
    this.noInternetConnectionStubTitle = noInternetConnectionStubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProductNoConnectionStubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProductNoConnectionStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the result is always the new LinearLayout that
    // bind expects.
    View root = inflater.inflate(R.layout.create_product_no_connection_stub, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only when the caller asks; the parent must
      // then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProductNoConnectionStubBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up; the break path reads it to name the missing
    // view.
    int id;
    missingId: {
      // The image is checked first, so a layout missing several of these views reports the image
      // before the texts.
      id = R.id.noInternetConnectionStubImage;
      ImageView noInternetConnectionStubImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionStubImage == null) {
        break missingId;
      }

      id = R.id.noInternetConnectionStubMessage;
      TextView noInternetConnectionStubMessage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionStubMessage == null) {
        break missingId;
      }

      // The title is looked up last even though it is the last parameter of the constructor; the
      // lookup order is image, message, title.
      id = R.id.noInternetConnectionStubTitle;
      TextView noInternetConnectionStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionStubTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children are found; a root of
      // another type fails with a ClassCastException.
      return new CreateProductNoConnectionStubBinding((LinearLayout) rootView,
          noInternetConnectionStubImage, noInternetConnectionStubMessage,
          noInternetConnectionStubTitle);
    }
    // For example, if only the message is missing, id still holds the message id, because the
    // image lookup passed and the title lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
