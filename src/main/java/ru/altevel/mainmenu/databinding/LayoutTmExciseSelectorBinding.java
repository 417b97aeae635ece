/*
 * Binds layout_tm_excise_selector, a LinearLayout root with two SwitchCompat toggles, exciseSwitch
 * and markingSwitch. Callers get a binding through inflate, which creates the tree and calls bind,
 * or through bind on a view already inflated. bind resolves both switches and throws if either is
 * missing, so a returned binding always holds both.
 */
package ru.altevel.mainmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.altevel.mainmenu.R;

/**
 * @see R.layout#layout_tm_excise_selector
 */
public final class LayoutTmExciseSelectorBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final SwitchCompat exciseSwitch;

  @NotNull
  public final SwitchCompat markingSwitch;

  private LayoutTmExciseSelectorBinding(@NotNull final LinearLayout rootView,
      @NotNull final SwitchCompat exciseSwitch, @NotNull final SwitchCompat markingSwitch) {
    this.rootView = rootView;
    this.exciseSwitch = exciseSwitch;
    this.markingSwitch = markingSwitch;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static LayoutTmExciseSelectorBinding inflate(@NotNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static LayoutTmExciseSelectorBinding inflate(@NotNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps inflation from attaching, and parent only shapes layout params. The
    // optional addView below does the attaching, which needs parent to be non-null.
    final View root = inflater.inflate(R.layout.layout_tm_excise_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static LayoutTmExciseSelectorBinding bind(@NotNull final View rootView) {
    int id;
    // id records the current lookup, so the shared throw below reports whichever switch was not
    // found. For example, it reports R.id.markingSwitch when only exciseSwitch exists.
    missingId: {
      id = R.id.exciseSwitch;
      final SwitchCompat exciseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (exciseSwitch == null) {
        break missingId;
      }

      id = R.id.markingSwitch;
      final SwitchCompat markingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (markingSwitch == null) {
        break missingId;
      }

      return new LayoutTmExciseSelectorBinding((LinearLayout) rootView, exciseSwitch, markingSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
