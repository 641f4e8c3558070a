/*
 * Binds the filter_layout layout to typed fields. The inflate methods turn the layout resource
 * into a view tree. bind then looks up twelve required child views by id beneath the root and
 * hands them to the private constructor. Every field is filled once there and never reassigned, so
 * a caller keeps view references without repeating lookups. The root must be a LinearLayout, and
 * bind throws on the first missing child, naming its resource id.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class FilterLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeFilterLayoutImageView;

  @NonNull
  public final EditText commentsEditText;

  @NonNull
  public final ToggleButton commentsTogglebutton;

  @NonNull
  public final RecyclerView emotionsRecyclerview;

  @NonNull
  public final ToggleButton estadosTogglebutton;

  @NonNull
  public final ToggleButton hyperTogglebutton;

  @NonNull
  public final ToggleButton hypoTogglebutton;

  @NonNull
  public final TextView noTagsTextView;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final ToggleButton tagsTogglebutton;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final LinearLayout toggleGroup;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeFilterLayoutImageView, @NonNull EditText commentsEditText,
      @NonNull ToggleButton commentsTogglebutton, @NonNull RecyclerView emotionsRecyclerview,
      @NonNull ToggleButton estadosTogglebutton, @NonNull ToggleButton hyperTogglebutton,
      @NonNull ToggleButton hypoTogglebutton, @NonNull TextView noTagsTextView,
      @NonNull RecyclerView tagsRecycler, @NonNull ToggleButton tagsTogglebutton,
      @NonNull TextView textView72, @NonNull LinearLayout toggleGroup) {
    this.rootView = rootView;
    this.closeFilterLayoutImageView = closeFilterLayoutImageView;
    this.commentsEditText = commentsEditText;
    this.commentsTogglebutton = commentsTogglebutton;
    this.emotionsRecyclerview = emotionsRecyclerview;
    this.estadosTogglebutton = estadosTogglebutton;
    this.hyperTogglebutton = hyperTogglebutton;
    this.hypoTogglebutton = hypoTogglebutton;
    this.noTagsTextView = noTagsTextView;
    this.tagsRecycler = tagsRecycler;
    this.tagsTogglebutton = tagsTogglebutton;
    this.textView72 = textView72;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the new view.
    // Passing false keeps the inflated root for bind, while a given parent can still supply layout
    // params for the root's attributes.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a view tree inflated elsewhere, as long as it has a LinearLayout root with all twelve
   * children beneath it.
   */
  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, a layout without comments_togglebutton stops at the third lookup, and the message
    // names that id.
    missingId: {
      id = R.id.close_filter_layout_imageView;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when the id is absent.
      ImageView closeFilterLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterLayoutImageView == null) {
        break missingId;
      }

      id = R.id.comments_editText;
      EditText commentsEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentsEditText == null) {
        break missingId;
      }

      id = R.id.comments_togglebutton;
      ToggleButton commentsTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (commentsTogglebutton == null) {
        break missingId;
      }

      id = R.id.emotions_recyclerview;
      RecyclerView emotionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (emotionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.estados_togglebutton;
      ToggleButton estadosTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (estadosTogglebutton == null) {
        break missingId;
      }

      id = R.id.hyper_togglebutton;
      ToggleButton hyperTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (hyperTogglebutton == null) {
        break missingId;
      }

      id = R.id.hypo_togglebutton;
      ToggleButton hypoTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (hypoTogglebutton == null) {
        break missingId;
      }

      id = R.id.no_tags_textView;
      TextView noTagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTagsTextView == null) {
        break missingId;
      }

      id = R.id.tags_recycler;
      RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.id.tags_togglebutton;
      ToggleButton tagsTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (tagsTogglebutton == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      LinearLayout toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FilterLayoutBinding((LinearLayout) rootView, closeFilterLayoutImageView,
          commentsEditText, commentsTogglebutton, emotionsRecyclerview, estadosTogglebutton,
          hyperTogglebutton, hypoTogglebutton, noTagsTextView, tagsRecycler, tagsTogglebutton,
          textView72, toggleGroup);
    }
    // Only reached through a break. getResourceName turns the integer id into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
