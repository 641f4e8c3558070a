/*
 * Gives typed access to the three child views of the wow_bolus_1 layout, an ImageView and two
 * TextViews under a RelativeLayout root. inflate creates the tree and passes it to bind, which
 * looks up each child by id and builds the binding only when all three are found.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolus1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  /**
   * Fields are assigned once from views bind has already checked, so none of them is null.
   */
  private WowBolus1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView01, @NonNull TextView textView02) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView01 = textView01;
    this.textView02 = textView02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView call that follows.
    View root = inflater.inflate(R.layout.wow_bolus_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolus1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image first, then the two text views; the first null result breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      id = R.id.textView02;
      TextView textView02 = ViewBindings.findChildViewById(rootView, id);
      if (textView02 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WowBolus1Binding((RelativeLayout) rootView, imageView, textView01, textView02);
    }
    // Turns the failed numeric id into its resource name, for example
    // com.lorlemex.android:id/textView02, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
