/*
 * Holds the views of the home_footer layout in typed final fields. The inflate methods load the
 * layout and pass its root to bind. bind can also be called directly on a root inflated elsewhere.
 * bind looks up six children in a fixed order and takes the root itself as footer. It returns an
 * instance only when every child is present; otherwise it throws, naming the first missing id.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class HomeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton blogIcon;

  @NonNull
  public final TextView blogText;

  /**
   * Typed as LinearLayout, as is logbookButton, so the layout must use a LinearLayout for these
   * ids; any other view class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout chartsButton;

  @NonNull
  public final ImageButton ejercicioIcon;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout logbookButton;

  @NonNull
  public final Button newControlButton;

  private HomeFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton blogIcon,
      @NonNull TextView blogText, @NonNull LinearLayout chartsButton,
      @NonNull ImageButton ejercicioIcon, @NonNull LinearLayout footer,
      @NonNull LinearLayout logbookButton, @NonNull Button newControlButton) {
    this.rootView = rootView;
    this.blogIcon = blogIcon;
    this.blogText = blogText;
    this.chartsButton = chartsButton;
    this.ejercicioIcon = ejercicioIcon;
    this.footer = footer;
    this.logbookButton = logbookButton;
    this.newControlButton = newControlButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attachment is forced off and handled
    // by the next step.
    View root = inflater.inflate(R.layout.home_footer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order blog_icon, blog_text, charts_button, ejercicio_icon,
    // logbook_button, new_control_button, and when several views are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.blog_icon;
      ImageButton blogIcon = ViewBindings.findChildViewById(rootView, id);
      if (blogIcon == null) {
        break missingId;
      }

      id = R.id.blog_text;
      TextView blogText = ViewBindings.findChildViewById(rootView, id);
      if (blogText == null) {
        break missingId;
      }

      id = R.id.charts_button;
      LinearLayout chartsButton = ViewBindings.findChildViewById(rootView, id);
      if (chartsButton == null) {
        break missingId;
      }

      id = R.id.ejercicio_icon;
      ImageButton ejercicioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ejercicioIcon == null) {
        break missingId;
      }

      // footer is the root cast to LinearLayout, so it has no lookup and no null check; the cast
      // throws ClassCastException for any other root type.
      LinearLayout footer = (LinearLayout) rootView;

      id = R.id.logbook_button;
      LinearLayout logbookButton = ViewBindings.findChildViewById(rootView, id);
      if (logbookButton == null) {
        break missingId;
      }

      id = R.id.new_control_button;
      Button newControlButton = ViewBindings.findChildViewById(rootView, id);
      if (newControlButton == null) {
        break missingId;
      }

      return new HomeFooterBinding((LinearLayout) rootView, blogIcon, blogText, chartsButton,
          ejercicioIcon, footer, logbookButton, newControlButton);
    }
    // Reached only through a break, so id still holds the id of the view that was not found, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
