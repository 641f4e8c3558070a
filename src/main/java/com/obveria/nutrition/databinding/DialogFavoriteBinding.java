/*
 * Binds the dialog_favorite layout: a ConstraintLayout root holding four TextViews, two
 * ConstraintLayouts, a RecyclerView and a Button. inflate builds the tree and hands it to bind.
 * bind looks up the eight children in a fixed order, reuses the root as mainContainer, and either
 * returns a binding holding them all or throws a NullPointerException that names the first missing
 * ID.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;

public final class DialogFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCloseButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout dialogTitleContainer;

  @NonNull
  public final TextView favoriteCalories;

  /**
   * Held exactly as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView favoriteDishList;

  @NonNull
  public final TextView favoriteName;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Typed as Button, while the close control is typed as TextView; each lookup casts to its
   * declared type.
   */
  @NonNull
  public final Button showMenuButton;

  private DialogFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCloseButton, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout dialogTitleContainer, @NonNull TextView favoriteCalories,
      @NonNull RecyclerView favoriteDishList, @NonNull TextView favoriteName,
      @NonNull ConstraintLayout infoContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull Button showMenuButton) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogTitle = dialogTitle;
    this.dialogTitleContainer = dialogTitleContainer;
    this.favoriteCalories = favoriteCalories;
    this.favoriteDishList = favoriteDishList;
    this.favoriteName = favoriteName;
    this.infoContainer = infoContainer;
    this.mainContainer = mainContainer;
    this.showMenuButton = showMenuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens by hand below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each search first writes its ID to id, so breaking out leaves id on the view not found; for
    // example, if the first five lookups succeed and favoriteName is missing, the message names
    // favoriteName.
    missingId: {
      id = R.id.dialogCloseButton;
      // The lookup takes its type from this assignment, so a view with this ID that is not a
      // TextView throws ClassCastException.
      TextView dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitleContainer;
      ConstraintLayout dialogTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleContainer == null) {
        break missingId;
      }

      id = R.id.favoriteCalories;
      TextView favoriteCalories = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCalories == null) {
        break missingId;
      }

      id = R.id.favoriteDishList;
      RecyclerView favoriteDishList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDishList == null) {
        break missingId;
      }

      id = R.id.favoriteName;
      TextView favoriteName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteName == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups and before showMenuButton is searched, so a
      // root that is not a ConstraintLayout throws ClassCastException before that last check runs.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.showMenuButton;
      Button showMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (showMenuButton == null) {
        break missingId;
      }

      // By now every lookup has passed; the root cast matches the one above and cannot fail.
      return new DialogFavoriteBinding((ConstraintLayout) rootView, dialogCloseButton, dialogTitle,
          dialogTitleContainer, favoriteCalories, favoriteDishList, favoriteName, infoContainer,
          mainContainer, showMenuButton);
    }
    // Turns the last ID tried into its resource name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
