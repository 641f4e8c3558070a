/*
 * Gives typed access to the views of the navigation_view layout. inflate reads the layout and
 * hands its root to bind, and bind also accepts a root that is already inflated. bind looks up
 * each required child by ID, and the private constructor runs only after every lookup succeeds, so
 * a finished instance never holds a null view. The first ID that cannot be found ends bind with a
 * NullPointerException that names it.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class NavigationViewBinding implements ViewBinding {
  /**
   * The top view of the layout. getRoot returns it already typed as a LinearLayout, so callers can
   * add it to a container or use it as content without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adNoticeTv;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView compilationDateTextView;

  @NonNull
  public final ImageView imgRef;

  @NonNull
  public final LinearLayout infoApp;

  @NonNull
  public final LinearLayout infoApp2;

  @NonNull
  public final LinearLayout infoBolo;

  @NonNull
  public final LinearLayout infoBolus;

  @NonNull
  public final RecyclerView listViewMenu;

  @NonNull
  public final ImageView logoresetsync;

  @NonNull
  public final TextView sdRef;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textNotCe;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after checking every
   * lookup; each argument is stored unchanged in the field of the same name.
   */
  private NavigationViewBinding(@NonNull LinearLayout rootView, @NonNull TextView adNoticeTv,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout companyLayout,
      @NonNull TextView compilationDateTextView, @NonNull ImageView imgRef,
      @NonNull LinearLayout infoApp, @NonNull LinearLayout infoApp2,
      @NonNull LinearLayout infoBolo, @NonNull LinearLayout infoBolus,
      @NonNull RecyclerView listViewMenu, @NonNull ImageView logoresetsync, @NonNull TextView sdRef,
      @NonNull TextView terms, @NonNull TextView textNotCe, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.adNoticeTv = adNoticeTv;
    this.addressLayout = addressLayout;
    this.companyLayout = companyLayout;
    this.compilationDateTextView = compilationDateTextView;
    this.imgRef = imgRef;
    this.infoApp = infoApp;
    this.infoApp2 = infoApp2;
    this.infoBolo = infoBolo;
    this.infoBolus = infoBolus;
    this.listViewMenu = listViewMenu;
    this.logoresetsync = logoresetsync;
    this.sdRef = sdRef;
    this.terms = terms;
    this.textNotCe = textNotCe;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters suited to that parent. Attaching by hand below keeps
    // root pointing at the layout's own root; an inflate that attached would return the parent
    // instead, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. When a lookup returns null and breaks out of this
    // labeled block, id still holds the ID that was not found. The searches run in a fixed order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.ad_notice_tv;
      TextView adNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (adNoticeTv == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.compilation_date_textView;
      TextView compilationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (compilationDateTextView == null) {
        break missingId;
      }

      id = R.id.img_ref;
      ImageView imgRef = ViewBindings.findChildViewById(rootView, id);
      if (imgRef == null) {
        break missingId;
      }

      id = R.id.info_app;
      LinearLayout infoApp = ViewBindings.findChildViewById(rootView, id);
      if (infoApp == null) {
        break missingId;
      }

      id = R.id.info_app2;
      LinearLayout infoApp2 = ViewBindings.findChildViewById(rootView, id);
      if (infoApp2 == null) {
        break missingId;
      }

      id = R.id.info_bolo;
      LinearLayout infoBolo = ViewBindings.findChildViewById(rootView, id);
      if (infoBolo == null) {
        break missingId;
      }

      id = R.id.info_bolus;
      LinearLayout infoBolus = ViewBindings.findChildViewById(rootView, id);
      if (infoBolus == null) {
        break missingId;
      }

      id = R.id.list_view_menu;
      RecyclerView listViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewMenu == null) {
        break missingId;
      }

      id = R.id.logoresetsync;
      ImageView logoresetsync = ViewBindings.findChildViewById(rootView, id);
      if (logoresetsync == null) {
        break missingId;
      }

      id = R.id.sd_ref;
      TextView sdRef = ViewBindings.findChildViewById(rootView, id);
      if (sdRef == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text_not_ce;
      TextView textNotCe = ViewBindings.findChildViewById(rootView, id);
      if (textNotCe == null) {
        break missingId;
      }

      id = R.id.version_textView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast throws ClassCastException
      // if the root given to bind is not a LinearLayout.
      return new NavigationViewBinding((LinearLayout) rootView, adNoticeTv, addressLayout,
          companyLayout, compilationDateTextView, imgRef, infoApp, infoApp2, infoBolo, infoBolus,
          listViewMenu, logoresetsync, sdRef, terms, textNotCe, versionTextView);
    }
    // Turns the failed ID into its resource name for the message. For example, if every view
    // before terms was found but terms was not, id is R.id.terms and the message ends with that
    // ID's name in package:id/terms form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
