/*
 * Binds the views of the info_bottom_sheet layout to typed final fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each required child by id in a fixed
 * order. At the first lookup that fails, it stops and throws a NullPointerException naming that
 * view's resource. If every lookup succeeds, it builds one instance holding the root LinearLayout
 * and all the children; the root itself also serves as markerInfoLayout. The constructor is
 * private, so bind is the only way to get an instance, and each one has every field set.
 */
package no.belbetix.ladestasjoner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.belbetix.ladestasjoner.R;

public final class InfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView access;

  @NonNull
  public final TextView accessTitle;

  @NonNull
  public final ImageButton bottomSheetCloseButton;

  @NonNull
  public final LinearLayout bottomSheetTopLayout;

  @NonNull
  public final LinearLayout chargers;

  @NonNull
  public final LinearLayout chargersRealtime;

  @NonNull
  public final TextView chargersRealtimeTitle;

  @NonNull
  public final TextView chargersTitle;

  @NonNull
  public final TextView chargetime;

  @NonNull
  public final TextView chargetimeTitle;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final TextView contactsTitle;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final TextView directionsLink;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView hoursTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationName;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout markerInfoLayout;

  @NonNull
  public final TextView placement;

  @NonNull
  public final TextView placementTitle;

  private InfoBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView access,
      @NonNull TextView accessTitle, @NonNull ImageButton bottomSheetCloseButton,
      @NonNull LinearLayout bottomSheetTopLayout, @NonNull LinearLayout chargers,
      @NonNull LinearLayout chargersRealtime, @NonNull TextView chargersRealtimeTitle,
      @NonNull TextView chargersTitle, @NonNull TextView chargetime,
      @NonNull TextView chargetimeTitle, @NonNull TextView comments,
      @NonNull TextView commentsTitle, @NonNull TextView contacts,
      @NonNull TextView contactsTitle, @NonNull TextView cost, @NonNull TextView costTitle,
      @NonNull TextView directionsLink, @NonNull TextView hours, @NonNull TextView hoursTitle,
      @NonNull ImageView image, @NonNull TextView location, @NonNull TextView locationName,
      @NonNull LinearLayout markerInfoLayout, @NonNull TextView placement,
      @NonNull TextView placementTitle) {
    this.rootView = rootView;
    this.access = access;
    this.accessTitle = accessTitle;
    this.bottomSheetCloseButton = bottomSheetCloseButton;
    this.bottomSheetTopLayout = bottomSheetTopLayout;
    this.chargers = chargers;
    this.chargersRealtime = chargersRealtime;
    this.chargersRealtimeTitle = chargersRealtimeTitle;
    this.chargersTitle = chargersTitle;
    this.chargetime = chargetime;
    this.chargetimeTitle = chargetimeTitle;
    this.comments = comments;
    this.commentsTitle = commentsTitle;
    this.contacts = contacts;
    this.contactsTitle = contactsTitle;
    this.cost = cost;
    this.costTitle = costTitle;
    this.directionsLink = directionsLink;
    this.hours = hours;
    this.hoursTitle = hoursTitle;
    this.image = image;
    this.location = location;
    this.locationName = locationName;
    this.markerInfoLayout = markerInfoLayout;
    this.placement = placement;
    this.placementTitle = placementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, a narrower type than the View that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached, and the caller decides where
    // to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.info_bottom_sheet, parent, false);
    // Attaching is done by hand here; attachToParent true needs a non-null parent, or this call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the layout's contents, so bind validates that every required
    // child exists.
    return bind(root);
  }

  @NonNull
  public static InfoBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only a run where
    // all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.access;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id. Because lookups run in this order, if both access and comments are missing, only
      // access is reported.
      TextView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.access_title;
      TextView accessTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_close_button;
      ImageButton bottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_top_layout;
      LinearLayout bottomSheetTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTopLayout == null) {
        break missingId;
      }

      id = R.id.chargers;
      LinearLayout chargers = ViewBindings.findChildViewById(rootView, id);
      if (chargers == null) {
        break missingId;
      }

      id = R.id.chargers_realtime;
      LinearLayout chargersRealtime = ViewBindings.findChildViewById(rootView, id);
      if (chargersRealtime == null) {
        break missingId;
      }

      id = R.id.chargers_realtime_title;
      TextView chargersRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargersRealtimeTitle == null) {
        break missingId;
      }

      id = R.id.chargers_title;
      TextView chargersTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargersTitle == null) {
        break missingId;
      }

      id = R.id.chargetime;
      TextView chargetime = ViewBindings.findChildViewById(rootView, id);
      if (chargetime == null) {
        break missingId;
      }

      id = R.id.chargetime_title;
      TextView chargetimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargetimeTitle == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_title;
      TextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.cost_title;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.directions_link;
      TextView directionsLink = ViewBindings.findChildViewById(rootView, id);
      if (directionsLink == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_title;
      TextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view exception.
      LinearLayout markerInfoLayout = (LinearLayout) rootView;

      id = R.id.placement;
      TextView placement = ViewBindings.findChildViewById(rootView, id);
      if (placement == null) {
        break missingId;
      }

      id = R.id.placement_title;
      TextView placementTitle = ViewBindings.findChildViewById(rootView, id);
      if (placementTitle == null) {
        break missingId;
      }

      // The same cast root goes in twice, once as rootView and once as markerInfoLayout.
      return new InfoBottomSheetBinding((LinearLayout) rootView, access, accessTitle,
          bottomSheetCloseButton, bottomSheetTopLayout, chargers, chargersRealtime,
          chargersRealtimeTitle, chargersTitle, chargetime, chargetimeTitle, comments,
          commentsTitle, contacts, contactsTitle, cost, costTitle, directionsLink, hours,
          hoursTitle, image, location, locationName, markerInfoLayout, placement, placementTitle);
    }
    // Reached only through a break. getResourceName turns the int id into Android's
    // package:type/entry form; for a missing comments view, the message ends in id/comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
