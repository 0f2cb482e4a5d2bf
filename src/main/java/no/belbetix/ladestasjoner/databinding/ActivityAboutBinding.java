/*
 * Holds typed references to the about screen's root LinearLayout and its six child views: three
 * buttons, two text views and a toolbar. Both inflate methods build the view tree from the
 * activity_about layout and pass it to bind. bind finds every child by id and either returns a
 * fully filled instance or throws, naming the first missing view. Every field is final, so a
 * binding never changes after bind builds it.
 */
package no.belbetix.ladestasjoner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.belbetix.ladestasjoner.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutHousingLink;

  @NonNull
  public final TextView belbetix;

  @NonNull
  public final Button ladestasjonerWeb;

  @NonNull
  public final Button sendFeedback;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button aboutHousingLink,
      @NonNull TextView belbetix, @NonNull Button ladestasjonerWeb,
      @NonNull Button sendFeedback, @NonNull Toolbar toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutHousingLink = aboutHousingLink;
    this.belbetix = belbetix;
    this.ladestasjonerWeb = ladestasjonerWeb;
    this.sendFeedback = sendFeedback;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it. Attaching is left
    // to the addView call below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below names the missing view.
    int id;
    // Each lookup that succeeds falls through to the next one. A null result breaks out of the
    // block and skips the return, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.about_housing_link;
      Button aboutHousingLink = ViewBindings.findChildViewById(rootView, id);
      if (aboutHousingLink == null) {
        break missingId;
      }

      id = R.id.belbetix;
      TextView belbetix = ViewBindings.findChildViewById(rootView, id);
      if (belbetix == null) {
        break missingId;
      }

      id = R.id.ladestasjoner_web;
      Button ladestasjonerWeb = ViewBindings.findChildViewById(rootView, id);
      if (ladestasjonerWeb == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      Button sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutHousingLink, belbetix,
          ladestasjonerWeb, sendFeedback, toolbar, version);
    }
    // Example: if only version is absent, id still holds R.id.version. getResourceName turns it
    // into a full package:type/entry name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
