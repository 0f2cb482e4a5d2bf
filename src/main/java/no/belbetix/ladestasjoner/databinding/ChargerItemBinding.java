/*
 * Binds one charger row: a LinearLayout with a count text view and a type text view. inflate
 * builds the row from the charger_item layout, and bind fetches both children. bind then returns
 * an instance or throws a NullPointerException naming whichever id is absent.
 */
package no.belbetix.ladestasjoner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.belbetix.ladestasjoner.R;

public final class ChargerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView type;

  private ChargerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.count = count;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent but
    // leaves it unattached, so the caller decides where it goes.
    View root = inflater.inflate(R.layout.charger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // This is reached only after both lookups return non-null. The root must be a LinearLayout
      // for the cast to succeed.
      return new ChargerItemBinding((LinearLayout) rootView, count, type);
    }
    // Example: a layout with count but no type leaves id at R.id.type, so the message names type's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
