/*
 * Gives typed, non-null references to the views of the fragment_intake_dish_details layout.
 * inflate builds the view tree and hands its root to bind, which looks up sixteen child views by
 * id and passes them, with the root, to the private constructor. The fields are final and set
 * once, and the constructor is private and called only from bind, so every instance comes from
 * bind, directly or through inflate. If any required id is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class FragmentIntakeDishDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is a ScrollView because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView difficulty;

  @NonNull
  public final MaterialTextView difficultyTitle;

  @NonNull
  public final MaterialTextView dishCalories;

  @NonNull
  public final MaterialTextView dishCarbs;

  @NonNull
  public final MaterialTextView dishFats;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final MaterialTextView dishName;

  @NonNull
  public final MaterialTextView dishProteins;

  @NonNull
  public final MaterialTextView dishTypeName;

  @NonNull
  public final ImageView glutenFreeIcon;

  @NonNull
  public final MaterialTextView recipe;

  @NonNull
  public final RecyclerView recipeList;

  @NonNull
  public final MaterialTextView recipeTitle;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final ImageView veganIcon;

  /**
   * Stores references only; bind calls it after all sixteen lookups succeed, so no field can be
   * null.
   */
  private FragmentIntakeDishDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView difficulty, @NonNull MaterialTextView difficultyTitle,
      @NonNull MaterialTextView dishCalories, @NonNull MaterialTextView dishCarbs,
      @NonNull MaterialTextView dishFats, @NonNull ImageView dishImage,
      @NonNull MaterialTextView dishName, @NonNull MaterialTextView dishProteins,
      @NonNull MaterialTextView dishTypeName, @NonNull ImageView glutenFreeIcon,
      @NonNull MaterialTextView recipe, @NonNull RecyclerView recipeList,
      @NonNull MaterialTextView recipeTitle, @NonNull View separator1, @NonNull View separator2,
      @NonNull ImageView veganIcon) {
    this.rootView = rootView;
    this.difficulty = difficulty;
    this.difficultyTitle = difficultyTitle;
    this.dishCalories = dishCalories;
    this.dishCarbs = dishCarbs;
    this.dishFats = dishFats;
    this.dishImage = dishImage;
    this.dishName = dishName;
    this.dishProteins = dishProteins;
    this.dishTypeName = dishTypeName;
    this.glutenFreeIcon = glutenFreeIcon;
    this.recipe = recipe;
    this.recipeList = recipeList;
    this.recipeTitle = recipeTitle;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.veganIcon = veganIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached;
   * the caller must add it wherever it belongs.
   */
  @NonNull
  public static FragmentIntakeDishDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeDishDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params matching the
    // parent's type without adding the view. This way inflate returns the layout root itself, not
    // the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_intake_dish_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeDishDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first id that was
    // not found. Lookups run in the listed order and stop at the first miss. For example, if
    // dishCarbs and recipe are both absent, only dishCarbs is reported.
    missingId: {
      id = R.id.difficulty;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but a different class throws ClassCastException here rather than
      // breaking out.
      MaterialTextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.difficultyTitle;
      MaterialTextView difficultyTitle = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTitle == null) {
        break missingId;
      }

      id = R.id.dishCalories;
      MaterialTextView dishCalories = ViewBindings.findChildViewById(rootView, id);
      if (dishCalories == null) {
        break missingId;
      }

      id = R.id.dishCarbs;
      MaterialTextView dishCarbs = ViewBindings.findChildViewById(rootView, id);
      if (dishCarbs == null) {
        break missingId;
      }

      id = R.id.dishFats;
      MaterialTextView dishFats = ViewBindings.findChildViewById(rootView, id);
      if (dishFats == null) {
        break missingId;
      }

      id = R.id.dishImage;
      ImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = R.id.dishName;
      MaterialTextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.dishProteins;
      MaterialTextView dishProteins = ViewBindings.findChildViewById(rootView, id);
      if (dishProteins == null) {
        break missingId;
      }

      id = R.id.dishTypeName;
      MaterialTextView dishTypeName = ViewBindings.findChildViewById(rootView, id);
      if (dishTypeName == null) {
        break missingId;
      }

      id = R.id.glutenFreeIcon;
      ImageView glutenFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (glutenFreeIcon == null) {
        break missingId;
      }

      id = R.id.recipe;
      MaterialTextView recipe = ViewBindings.findChildViewById(rootView, id);
      if (recipe == null) {
        break missingId;
      }

      id = R.id.recipeList;
      RecyclerView recipeList = ViewBindings.findChildViewById(rootView, id);
      if (recipeList == null) {
        break missingId;
      }

      id = R.id.recipeTitle;
      MaterialTextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.veganIcon;
      ImageView veganIcon = ViewBindings.findChildViewById(rootView, id);
      if (veganIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed in is not a ScrollView.
      return new FragmentIntakeDishDetailsBinding((ScrollView) rootView, difficulty,
          difficultyTitle, dishCalories, dishCarbs, dishFats, dishImage, dishName, dishProteins,
          dishTypeName, glutenFreeIcon, recipe, recipeList, recipeTitle, separator1, separator2,
          veganIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all when a required view is missing; the exception carries the
    // resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
