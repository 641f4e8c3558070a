/*
 * Gives typed access to the dialog_insuline_calculator layout: a LinearLayout root holding accept
 * and decline Buttons, the not_automatic_checkBox CheckBox and seven TextViews. Both inflate
 * overloads send the inflated root to bind. bind searches for ten ids in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. Only when all ten are found does
 * bind call the private constructor, so no field of an instance is null.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogInsulineCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView activeInsulineTVTitle;

  @NonNull
  public final TextView activeInsulineTv;

  @NonNull
  public final TextView correctionBolusTv;

  @NonNull
  public final Button declineButton;

  /**
   * Typed as CheckBox, so bind needs the view under not_automatic_checkBox to be a CheckBox or a
   * subclass of it.
   */
  @NonNull
  public final CheckBox notAutomaticCheckBox;

  @NonNull
  public final TextView ratioChInsulineTv;

  @NonNull
  public final TextView ratioTitleTv;

  @NonNull
  public final TextView recommendedDoseTv;

  @NonNull
  public final TextView textView40;

  /**
   * Takes eleven references in field order. It is private, so bind is the only caller and passes
   * only views it has found.
   */
  private DialogInsulineCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButton, @NonNull TextView activeInsulineTVTitle,
      @NonNull TextView activeInsulineTv, @NonNull TextView correctionBolusTv,
      @NonNull Button declineButton, @NonNull CheckBox notAutomaticCheckBox,
      @NonNull TextView ratioChInsulineTv, @NonNull TextView ratioTitleTv,
      @NonNull TextView recommendedDoseTv, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.activeInsulineTVTitle = activeInsulineTVTitle;
    this.activeInsulineTv = activeInsulineTv;
    this.correctionBolusTv = correctionBolusTv;
    this.declineButton = declineButton;
    this.notAutomaticCheckBox = notAutomaticCheckBox;
    this.ratioChInsulineTv = ratioChInsulineTv;
    this.ratioTitleTv = ratioTitleTv;
    this.recommendedDoseTv = recommendedDoseTv;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsulineCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsulineCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the LinearLayout root rather than parent, which
    // only supplies layout params here. Attaching happens on request through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_insuline_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsulineCalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the first absent view in this
    // order. If decline_button and textView40 were both gone, the message would name
    // decline_button.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.activeInsulineTVTitle;
      TextView activeInsulineTVTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeInsulineTVTitle == null) {
        break missingId;
      }

      id = R.id.activeInsulineTv;
      TextView activeInsulineTv = ViewBindings.findChildViewById(rootView, id);
      if (activeInsulineTv == null) {
        break missingId;
      }

      id = R.id.correctionBolusTv;
      TextView correctionBolusTv = ViewBindings.findChildViewById(rootView, id);
      if (correctionBolusTv == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.not_automatic_checkBox;
      // A view of another class under this id makes the assignment throw ClassCastException rather
      // than reach the null check.
      CheckBox notAutomaticCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notAutomaticCheckBox == null) {
        break missingId;
      }

      id = R.id.ratioChInsulineTv;
      TextView ratioChInsulineTv = ViewBindings.findChildViewById(rootView, id);
      if (ratioChInsulineTv == null) {
        break missingId;
      }

      id = R.id.ratioTitleTv;
      TextView ratioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ratioTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendedDoseTv;
      TextView recommendedDoseTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedDoseTv == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast throws ClassCastException unless the
      // bound root is a LinearLayout.
      return new DialogInsulineCalculatorBinding((LinearLayout) rootView, acceptButton,
          activeInsulineTVTitle, activeInsulineTv, correctionBolusTv, declineButton,
          notAutomaticCheckBox, ratioChInsulineTv, ratioTitleTv, recommendedDoseTv, textView40);
    }
    // getResourceName gives the id's full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
