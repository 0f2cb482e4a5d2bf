/*
 * Binds the filter sheet: a LinearLayout with one spinner and six checkboxes. It can be built on
 * its own through inflate. It can also be built from an already inflated include by passing that
 * include's root to bind, which is how the map screen's binding uses it. bind looks up the seven
 * children in a fixed order and either returns an instance holding them all or throws, naming the
 * first absent id.
 */
package no.belbetix.ladestasjoner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.belbetix.ladestasjoner.R;

public final class FilterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner carsSpinner;

  @NonNull
  public final CheckBox freeFilter;

  @NonNull
  public final CheckBox normalChargeFilter;

  @NonNull
  public final CheckBox privateFilter;

  @NonNull
  public final CheckBox publicFilter;

  @NonNull
  public final CheckBox quickChargeFilter;

  @NonNull
  public final CheckBox semiQuickChargeFilter;

  /**
   * Only bind calls this, after all seven lookups succeed, so no field is ever null.
   */
  private FilterSheetBinding(@NonNull LinearLayout rootView, @NonNull Spinner carsSpinner,
      @NonNull CheckBox freeFilter, @NonNull CheckBox normalChargeFilter,
      @NonNull CheckBox privateFilter, @NonNull CheckBox publicFilter,
      @NonNull CheckBox quickChargeFilter, @NonNull CheckBox semiQuickChargeFilter) {
    this.rootView = rootView;
    this.carsSpinner = carsSpinner;
    this.freeFilter = freeFilter;
    this.normalChargeFilter = normalChargeFilter;
    this.privateFilter = privateFilter;
    this.publicFilter = publicFilter;
    this.quickChargeFilter = quickChargeFilter;
    this.semiQuickChargeFilter = semiQuickChargeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached sheet: a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView below only
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below names the missing view.
    int id;
    // The labelled block turns each failed lookup into a jump past the return. Checkboxes are
    // checked in the listed order, so if both free_filter and public_filter are missing,
    // free_filter is the one named.
    missingId: {
      id = R.id.cars_spinner;
      Spinner carsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carsSpinner == null) {
        break missingId;
      }

      id = R.id.free_filter;
      CheckBox freeFilter = ViewBindings.findChildViewById(rootView, id);
      if (freeFilter == null) {
        break missingId;
      }

      id = R.id.normal_charge_filter;
      CheckBox normalChargeFilter = ViewBindings.findChildViewById(rootView, id);
      if (normalChargeFilter == null) {
        break missingId;
      }

      id = R.id.private_filter;
      CheckBox privateFilter = ViewBindings.findChildViewById(rootView, id);
      if (privateFilter == null) {
        break missingId;
      }

      id = R.id.public_filter;
      CheckBox publicFilter = ViewBindings.findChildViewById(rootView, id);
      if (publicFilter == null) {
        break missingId;
      }

      id = R.id.quick_charge_filter;
      CheckBox quickChargeFilter = ViewBindings.findChildViewById(rootView, id);
      if (quickChargeFilter == null) {
        break missingId;
      }

      id = R.id.semi_quick_charge_filter;
      CheckBox semiQuickChargeFilter = ViewBindings.findChildViewById(rootView, id);
      if (semiQuickChargeFilter == null) {
        break missingId;
      }

      // The root view must be a LinearLayout. When the sheet is reached through an include, that
      // means the included layout's top element.
      return new FilterSheetBinding((LinearLayout) rootView, carsSpinner, freeFilter,
          normalChargeFilter, privateFilter, publicFilter, quickChargeFilter, semiQuickChargeFilter);
    }
    // getResourceName turns the numeric id into its package-qualified entry name, so the message
    // shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
