/*
 * Holds five child views of cell_navigation_view, an image and four text views, under a
 * LinearLayout root. inflate builds the tree from the layout and passes its root to bind. bind
 * checks each id in a fixed order. It returns a holder only when every view is present; otherwise
 * it throws a NullPointerException whose message names the first id it failed to find. Callers
 * then read the public final fields directly, and getRoot gives the row to place in a list or
 * container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class CellNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleChat;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final TextView notCompletedTextview;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewOptionDesc;

  private CellNavigationViewBinding(@NonNull LinearLayout rootView, @NonNull TextView bubbleChat,
      @NonNull ImageView imageViewOption, @NonNull TextView notCompletedTextview,
      @NonNull TextView textViewOption, @NonNull TextView textViewOptionDesc) {
    this.rootView = rootView;
    this.bubbleChat = bubbleChat;
    this.imageViewOption = imageViewOption;
    this.notCompletedTextview = notCompletedTextview;
    this.textViewOption = textViewOption;
    this.textViewOptionDesc = textViewOptionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is added to it afterwards when asked, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNavigationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Checked first: if bubble_chat and any later id are both absent, the error names
      // bubble_chat and the rest are never looked up.
      id = R.id.bubble_chat;
      TextView bubbleChat = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChat == null) {
        break missingId;
      }

      id = R.id.imageView_option;
      // The lookup is cast to ImageView, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.not_completed_textview;
      TextView notCompletedTextview = ViewBindings.findChildViewById(rootView, id);
      if (notCompletedTextview == null) {
        break missingId;
      }

      id = R.id.textView_option;
      TextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      id = R.id.textView_option_desc;
      TextView textViewOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new CellNavigationViewBinding((LinearLayout) rootView, bubbleChat, imageViewOption,
          notCompletedTextview, textViewOption, textViewOptionDesc);
    }
    // id still holds the failed lookup; getResourceName turns it into package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
