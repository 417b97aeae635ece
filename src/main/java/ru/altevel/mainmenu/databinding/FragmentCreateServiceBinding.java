/*
 * Inflates or wraps the fragment_create_service layout and resolves its thirteen required child
 * views into final fields, so callers reach the form's text fields, spinners, icon, clicker and
 * nested stub through one object instead of repeated lookups. Control runs from either inflate
 * overload into bind, which looks each view up by id and calls the private constructor only after
 * all of them are found, so an instance never holds a null view. Nothing is shared between
 * instances; each call builds a fresh binding over the views it was given.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText;
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView;
import ru.altevel.mainmenu.R;

public final class FragmentCreateServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view: bind finds the stub view and then binds its own
   * children through CreateProductNoConnectionStubBinding.bind.
   */
  @NonNull
  public final CreateProductNoConnectionStubBinding createProductNoInternetConnectionStub;

  @NonNull
  public final View createServiceCategoryClicker;

  @NonNull
  public final QaslFloatingEditText createServiceCategoryEditText;

  @NonNull
  public final ImageView createServiceCategoryIcon;

  @NonNull
  public final QaslFloatingEditText createServiceDurationEditText;

  @NonNull
  public final QaslFloatingEditText createServiceNameEditText;

  @NonNull
  public final QaslSpinnerView createServiceNdsSpinner;

  @NonNull
  public final QaslFloatingEditText createServicePriceEditText;

  @NonNull
  public final QaslSpinnerView createServiceUnitsSpinner;

  @NonNull
  public final LinearLayout kirgiziaNalogs;

  @NonNull
  public final QaslSpinnerView kirgiziaNspCardSpinner;

  @NonNull
  public final QaslSpinnerView kirgiziaNspCashSpinner;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCreateServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CreateProductNoConnectionStubBinding createProductNoInternetConnectionStub,
      @NonNull View createServiceCategoryClicker,
      @NonNull QaslFloatingEditText createServiceCategoryEditText,
      @NonNull ImageView createServiceCategoryIcon,
      @NonNull QaslFloatingEditText createServiceDurationEditText,
      @NonNull QaslFloatingEditText createServiceNameEditText,
      @NonNull QaslSpinnerView createServiceNdsSpinner,
      @NonNull QaslFloatingEditText createServicePriceEditText,
      @NonNull QaslSpinnerView createServiceUnitsSpinner, @NonNull LinearLayout kirgiziaNalogs,
      @NonNull QaslSpinnerView kirgiziaNspCardSpinner,
      @NonNull QaslSpinnerView kirgiziaNspCashSpinner, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.createProductNoInternetConnectionStub = createProductNoInternetConnectionStub;
    this.createServiceCategoryClicker = createServiceCategoryClicker;
    this.createServiceCategoryEditText = createServiceCategoryEditText;
    this.createServiceCategoryIcon = createServiceCategoryIcon;
    this.createServiceDurationEditText = createServiceDurationEditText;
    this.createServiceNameEditText = createServiceNameEditText;
    this.createServiceNdsSpinner = createServiceNdsSpinner;
    this.createServicePriceEditText = createServicePriceEditText;
    this.createServiceUnitsSpinner = createServiceUnitsSpinner;
    this.kirgiziaNalogs = kirgiziaNalogs;
    this.kirgiziaNspCardSpinner = kirgiziaNspCardSpinner;
    this.kirgiziaNspCashSpinner = kirgiziaNspCashSpinner;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater ignores the root's layout_* attributes and the
   * root stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCreateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root from it.
    // Attachment is always false here and done separately below, so the returned view is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_service, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the lookups in a fixed order and stops at the first missing id. For example, if the name
   * field is absent, the stub, clicker, category field, icon and duration field are found and then
   * dropped, id still holds R.id.createServiceNameEditText, and the exception names that id.
   */
  @NonNull
  public static FragmentCreateServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block to the shared throw after it; reaching
    // the return inside means every view was found.
    missingId: {
      id = R.id.createProductNoInternetConnectionStub;
      // findChildViewById searches the views below rootView, so the ids need not be direct
      // children of the root.
      View createProductNoInternetConnectionStub = ViewBindings.findChildViewById(rootView, id);
      if (createProductNoInternetConnectionStub == null) {
        break missingId;
      }
      // Binding the stub here means a view missing inside the stub throws from the nested bind
      // before any later lookup in this method runs.
      CreateProductNoConnectionStubBinding createProductNoInternetConnectionStubBinding = CreateProductNoConnectionStubBinding.bind(createProductNoInternetConnectionStub);

      id = R.id.createServiceCategoryClicker;
      View createServiceCategoryClicker = ViewBindings.findChildViewById(rootView, id);
      if (createServiceCategoryClicker == null) {
        break missingId;
      }

      id = R.id.createServiceCategoryEditText;
      QaslFloatingEditText createServiceCategoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (createServiceCategoryEditText == null) {
        break missingId;
      }

      id = R.id.createServiceCategoryIcon;
      ImageView createServiceCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (createServiceCategoryIcon == null) {
        break missingId;
      }

      id = R.id.createServiceDurationEditText;
      QaslFloatingEditText createServiceDurationEditText = ViewBindings.findChildViewById(rootView, id);
      if (createServiceDurationEditText == null) {
        break missingId;
      }

      id = R.id.createServiceNameEditText;
      QaslFloatingEditText createServiceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (createServiceNameEditText == null) {
        break missingId;
      }

      id = R.id.createServiceNdsSpinner;
      QaslSpinnerView createServiceNdsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (createServiceNdsSpinner == null) {
        break missingId;
      }

      id = R.id.createServicePriceEditText;
      QaslFloatingEditText createServicePriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (createServicePriceEditText == null) {
        break missingId;
      }

      id = R.id.createServiceUnitsSpinner;
      QaslSpinnerView createServiceUnitsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (createServiceUnitsSpinner == null) {
        break missingId;
      }

      id = R.id.kirgiziaNalogs;
      LinearLayout kirgiziaNalogs = ViewBindings.findChildViewById(rootView, id);
      if (kirgiziaNalogs == null) {
        break missingId;
      }

      id = R.id.kirgiziaNspCardSpinner;
      QaslSpinnerView kirgiziaNspCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (kirgiziaNspCardSpinner == null) {
        break missingId;
      }

      id = R.id.kirgiziaNspCashSpinner;
      QaslSpinnerView kirgiziaNspCashSpinner = ViewBindings.findChildViewById(rootView, id);
      if (kirgiziaNspCashSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new FragmentCreateServiceBinding((LinearLayout) rootView,
          createProductNoInternetConnectionStubBinding, createServiceCategoryClicker,
          createServiceCategoryEditText, createServiceCategoryIcon, createServiceDurationEditText,
          createServiceNameEditText, createServiceNdsSpinner, createServicePriceEditText,
          createServiceUnitsSpinner, kirgiziaNalogs, kirgiziaNspCardSpinner, kirgiziaNspCashSpinner,
          scrollView);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns it into
    // the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
