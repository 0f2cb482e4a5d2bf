/*
 * Binds the map screen, whose root CoordinatorLayout holds buttons, a spinner, an icon, a progress
 * card and two bottom-sheet frames. Two included layouts are not kept as plain views. bind finds
 * each include's root by id and passes it to FilterSheetBinding.bind or
 * InfoBottomSheetBinding.bind, so callers reach the children of the filter and info sheets through
 * nested bindings. bind checks every child in a fixed order and stops at the first one missing, so
 * a returned instance has all fields non-null.
 */
package no.belbetix.ladestasjoner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import no.belbetix.ladestasjoner.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView carFilterIcon;

  /**
   * Holds the same object as rootView, since bind assigns it from the root with no lookup. getRoot
   * and this field return one and the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Spinner directionCarSpinner;

  @NonNull
  public final FrameLayout filterBottomSheet;

  /**
   * A child binding for the included filter sheet; its own fields give the sheet's spinner and
   * checkboxes.
   */
  @NonNull
  public final FilterSheetBinding filterBottomSheetInclude;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final FloatingActionButton locationButton;

  @NonNull
  public final FrameLayout markerBottomSheet;

  /**
   * A child binding for the included marker sheet, built by InfoBottomSheetBinding.bind from the
   * include's root view.
   */
  @NonNull
  public final InfoBottomSheetBinding markerBottomSheetInclude;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final CardView progressBar;

  @NonNull
  public final FloatingActionButton routeButton;

  private ActivityMapsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView carFilterIcon, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Spinner directionCarSpinner, @NonNull FrameLayout filterBottomSheet,
      @NonNull FilterSheetBinding filterBottomSheetInclude, @NonNull ImageButton filterButton,
      @NonNull FloatingActionButton locationButton, @NonNull FrameLayout markerBottomSheet,
      @NonNull InfoBottomSheetBinding markerBottomSheetInclude, @NonNull ImageButton moreButton,
      @NonNull CardView progressBar, @NonNull FloatingActionButton routeButton) {
    this.rootView = rootView;
    this.carFilterIcon = carFilterIcon;
    this.coordinatorLayout = coordinatorLayout;
    this.directionCarSpinner = directionCarSpinner;
    this.filterBottomSheet = filterBottomSheet;
    this.filterBottomSheetInclude = filterBottomSheetInclude;
    this.filterButton = filterButton;
    this.locationButton = locationButton;
    this.markerBottomSheet = markerBottomSheet;
    this.markerBottomSheetInclude = markerBottomSheetInclude;
    this.moreButton = moreButton;
    this.progressBar = progressBar;
    this.routeButton = routeButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.car_filter_icon;
      ImageView carFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (carFilterIcon == null) {
        break missingId;
      }

      // This step does no lookup and does not update id. The root is cast directly, so a root that
      // is not a CoordinatorLayout throws ClassCastException rather than the missing-view
      // exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.direction_car_spinner;
      Spinner directionCarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (directionCarSpinner == null) {
        break missingId;
      }

      id = R.id.filter_bottom_sheet;
      FrameLayout filterBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomSheet == null) {
        break missingId;
      }

      id = R.id.filter_bottom_sheet_include;
      // The include is found as a plain View because only its id is checked here. Its children are
      // resolved by the nested bind call that follows.
      View filterBottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomSheetInclude == null) {
        break missingId;
      }
      // If the filter sheet lacks a view, the nested bind throws its own exception naming an id
      // inside that sheet. It does so before filter_button and the later views are checked, so a
      // broken include is reported ahead of any missing outer view that comes after it.
      FilterSheetBinding binding_filterBottomSheetInclude = FilterSheetBinding.bind(filterBottomSheetInclude);

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.location_button;
      FloatingActionButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.marker_bottom_sheet;
      FrameLayout markerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (markerBottomSheet == null) {
        break missingId;
      }

      id = R.id.marker_bottom_sheet_include;
      View markerBottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
      if (markerBottomSheetInclude == null) {
        break missingId;
      }
      // This follows the same pattern as the filter include. If the info sheet lacks one of its
      // views, the inner bind throws before more_button is looked up.
      InfoBottomSheetBinding binding_markerBottomSheetInclude = InfoBottomSheetBinding.bind(markerBottomSheetInclude);

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CardView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.route_button;
      FloatingActionButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already stored as coordinatorLayout.
      return new ActivityMapsBinding((CoordinatorLayout) rootView, carFilterIcon, coordinatorLayout,
          directionCarSpinner, filterBottomSheet, binding_filterBottomSheetInclude, filterButton,
          locationButton, markerBottomSheet, binding_markerBottomSheetInclude, moreButton,
          progressBar, routeButton);
    }
    // Example: if more_button is missing, both nested binds have already succeeded and id holds
    // R.id.more_button, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
