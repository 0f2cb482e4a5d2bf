/*
 * Binds the main screen: a root LinearLayout holding a checkbox, a text view and three card views.
 * inflate builds the tree from the activity_main layout and passes it to bind. bind looks up each
 * child by id, then either wraps the children in a new instance or throws a NullPointerException
 * naming the missing id. All fields are final and are set once in the private constructor.
 */
package no.belbetix.ladestasjoner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.belbetix.ladestasjoner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView belbetix;

  @NonNull
  public final CardView mainCharging;

  @NonNull
  public final CardView mainParking;

  @NonNull
  public final CardView mainRoute;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * the fields be marked NonNull.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView belbetix, @NonNull CardView mainCharging, @NonNull CardView mainParking,
      @NonNull CardView mainRoute) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.belbetix = belbetix;
    this.mainCharging = mainCharging;
    this.mainParking = mainParking;
    this.mainRoute = mainRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below names the missing view.
    int id;
    // Lookups run in field order, so when several views are missing, only the first in this order
    // (checkbox, then belbetix, and so on) is named.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.belbetix;
      TextView belbetix = ViewBindings.findChildViewById(rootView, id);
      if (belbetix == null) {
        break missingId;
      }

      id = R.id.main_charging;
      CardView mainCharging = ViewBindings.findChildViewById(rootView, id);
      if (mainCharging == null) {
        break missingId;
      }

      id = R.id.main_parking;
      CardView mainParking = ViewBindings.findChildViewById(rootView, id);
      if (mainParking == null) {
        break missingId;
      }

      id = R.id.main_route;
      CardView mainRoute = ViewBindings.findChildViewById(rootView, id);
      if (mainRoute == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the root itself is never searched by id. It
      // must be a LinearLayout, or the cast throws.
      return new ActivityMainBinding((LinearLayout) rootView, checkbox, belbetix, mainCharging,
          mainParking, mainRoute);
    }
    // Example: if checkbox is found but main_parking is not, id was last set to R.id.main_parking,
    // so that entry's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
