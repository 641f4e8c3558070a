/*
 * Gives typed access to the dialog_control_sumary2 layout: a ScrollView root holding TextViews,
 * LinearLayout groups, two HorizontalScrollViews, three plain Views and one nested binding for the
 * horizontal_images entry. Both inflate overloads pass the inflated root to bind. bind searches
 * for eighteen ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The horizontal_images view is passed to ImagesMealsScrollBinding.bind partway
 * through, so the instance keeps that binding instead of the raw view. Only a fully successful run
 * of bind reaches the private constructor.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogControlSumary2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView comidaTextView;

  @NonNull
  public final LinearLayout commentsGroup;

  @NonNull
  public final TextView commentsTextView;

  @NonNull
  public final LinearLayout emotionsGroup;

  @NonNull
  public final LinearLayout emotionsLayout;

  @NonNull
  public final TextView horaTextView;

  /**
   * Holds the ImagesMealsScrollBinding made from the horizontal_images view rather than that view
   * itself.
   */
  @NonNull
  public final ImagesMealsScrollBinding horizontalImages;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final LinearLayout tagsGroup;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView97;

  /**
   * Typed only as View, so any view type under view1 is accepted; the same holds for view123 and
   * view14.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view123;

  @NonNull
  public final View view14;

  @NonNull
  public final TextView whenTextView;

  /**
   * Takes the nineteen references in field order. It is private, so bind is the only caller and
   * every argument has been found first.
   */
  private DialogControlSumary2Binding(@NonNull ScrollView rootView,
      @NonNull TextView comidaTextView, @NonNull LinearLayout commentsGroup,
      @NonNull TextView commentsTextView, @NonNull LinearLayout emotionsGroup,
      @NonNull LinearLayout emotionsLayout, @NonNull TextView horaTextView,
      @NonNull ImagesMealsScrollBinding horizontalImages,
      @NonNull HorizontalScrollView horizontalScrollView2, @NonNull LinearLayout tagsGroup,
      @NonNull LinearLayout tagsLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull TextView textView91, @NonNull TextView textView95, @NonNull TextView textView97,
      @NonNull View view1, @NonNull View view123, @NonNull View view14,
      @NonNull TextView whenTextView) {
    this.rootView = rootView;
    this.comidaTextView = comidaTextView;
    this.commentsGroup = commentsGroup;
    this.commentsTextView = commentsTextView;
    this.emotionsGroup = emotionsGroup;
    this.emotionsLayout = emotionsLayout;
    this.horaTextView = horaTextView;
    this.horizontalImages = horizontalImages;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.tagsGroup = tagsGroup;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.textView91 = textView91;
    this.textView95 = textView95;
    this.textView97 = textView97;
    this.view1 = view1;
    this.view123 = view123;
    this.view14 = view14;
    this.whenTextView = whenTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlSumary2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlSumary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the ScrollView root rather than parent, and parent
    // still shapes the layout params. addView then attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_control_sumary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlSumary2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it names the first absent view in this
    // order. If both tags_group and when_textView were gone, the message would name tags_group.
    missingId: {
      id = R.id.comida_textView;
      TextView comidaTextView = ViewBindings.findChildViewById(rootView, id);
      if (comidaTextView == null) {
        break missingId;
      }

      id = R.id.comments_group;
      LinearLayout commentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentsGroup == null) {
        break missingId;
      }

      id = R.id.comments_textView;
      TextView commentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsTextView == null) {
        break missingId;
      }

      id = R.id.emotions_group;
      LinearLayout emotionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (emotionsGroup == null) {
        break missingId;
      }

      id = R.id.emotions_layout;
      LinearLayout emotionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionsLayout == null) {
        break missingId;
      }

      id = R.id.hora_textView;
      TextView horaTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaTextView == null) {
        break missingId;
      }

      id = R.id.horizontal_images;
      View horizontalImages = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImages == null) {
        break missingId;
      }
      // Hands the found view to ImagesMealsScrollBinding.bind before the next lookup. Anything
      // that call throws leaves this method early, ahead of the later ids.
      ImagesMealsScrollBinding binding_horizontalImages = ImagesMealsScrollBinding.bind(horizontalImages);

      id = R.id.horizontalScrollView2;
      // A view of another type under this id makes the assignment throw ClassCastException rather
      // than yield null.
      HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.tags_group;
      LinearLayout tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsScrollView;
      HorizontalScrollView tagsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagsScrollView == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view123;
      View view123 = ViewBindings.findChildViewById(rootView, id);
      if (view123 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // when_textView is checked last, so it is reported only if every earlier view was found.
      id = R.id.when_textView;
      TextView whenTextView = ViewBindings.findChildViewById(rootView, id);
      if (whenTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor. The cast fails with ClassCastException unless
      // the bound root is a ScrollView.
      return new DialogControlSumary2Binding((ScrollView) rootView, comidaTextView, commentsGroup,
          commentsTextView, emotionsGroup, emotionsLayout, horaTextView, binding_horizontalImages,
          horizontalScrollView2, tagsGroup, tagsLayout, tagsScrollView, textView91, textView95,
          textView97, view1, view123, view14, whenTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
