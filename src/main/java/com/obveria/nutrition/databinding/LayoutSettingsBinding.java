/*
 * Binds the layout_settings layout to typed, non-null fields: MaterialButtons grouped by id prefix
 * (btn_allergies_, btn_count_, btn_difficult_, btn_dinner_, btn_exclude_, btn_fasting_,
 * btn_launch_, btn_no_) plus single ones such as btn_save, together with the LinearLayouts and
 * MaterialTextViews whose ids start with layout_ and txt_. Both inflate overloads produce a view
 * tree and pass it to bind. bind looks up every id beneath the root in one fixed alphabetical
 * order, stops at the first one that is absent and throws a NullPointerException naming it; only
 * when all are found does it call the private constructor. After that the binding never changes,
 * and getRoot hands back the LinearLayout root.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * type.
 */
public final class LayoutSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it keeps pointing at the view
   * found during bind even if the layout later changes; the btn_allergies_ buttons come first here
   * and in bind.
   */
  @NonNull
  public final MaterialButton btnAllergiesAnimalMilk;

  @NonNull
  public final MaterialButton btnAllergiesEggs;

  @NonNull
  public final MaterialButton btnAllergiesFish;

  @NonNull
  public final MaterialButton btnAllergiesKiwi;

  @NonNull
  public final MaterialButton btnAllergiesNuts;

  @NonNull
  public final MaterialButton btnAllergiesPeanut;

  /**
   * Named from btn_allergies_shellfood; the exclude group spells its id btn_exclude_shellfoods, so
   * the two fields differ by a final s.
   */
  @NonNull
  public final MaterialButton btnAllergiesShellfood;

  @NonNull
  public final MaterialButton btnAllergiesSoy;

  /**
   * Underscores in btn_allergies_stone_fruit become camel case, giving StoneFruit; renaming the id
   * in the layout renames this field.
   */
  @NonNull
  public final MaterialButton btnAllergiesStoneFruit;

  @NonNull
  public final MaterialButton btnAllergiesStrawberry;

  @NonNull
  public final MaterialButton btnAllergiesWalnuts;

  @NonNull
  public final MaterialButton btnAllergiesWheat;

  /**
   * The btn_count_ buttons follow the allergy ones both here and in bind's lookup order, so an
   * absent count button is reported only when every allergy button exists.
   */
  @NonNull
  public final MaterialButton btnCountBreakfast;

  @NonNull
  public final MaterialButton btnCountDinner;

  /**
   * Its id spells launch as written; the btn_count_ group holds breakfast, dinner, launch, mid_day
   * and snack, and bind requires all of them.
   */
  @NonNull
  public final MaterialButton btnCountLaunch;

  @NonNull
  public final MaterialButton btnCountMidDay;

  @NonNull
  public final MaterialButton btnCountSnack;

  /**
   * Fields, constructor parameters and lookups all follow alphabetical id order, which is why
   * easy, hard and medium appear in that sequence.
   */
  @NonNull
  public final MaterialButton btnDifficultEasy;

  @NonNull
  public final MaterialButton btnDifficultHard;

  @NonNull
  public final MaterialButton btnDifficultMedium;

  /**
   * Shares its desert, main and starter suffixes with the btn_launch_ fields, but each is a
   * separate view with its own id.
   */
  @NonNull
  public final MaterialButton btnDinnerDesert;

  @NonNull
  public final MaterialButton btnDinnerMain;

  @NonNull
  public final MaterialButton btnDinnerStarter;

  /**
   * Not the same view as btnAllergiesEggs: btn_exclude_eggs and btn_allergies_eggs are different
   * ids, each looked up on its own.
   */
  @NonNull
  public final MaterialButton btnExcludeEggs;

  @NonNull
  public final MaterialButton btnExcludeFishes;

  @NonNull
  public final MaterialButton btnExcludeFruits;

  @NonNull
  public final MaterialButton btnExcludeLegumes;

  @NonNull
  public final MaterialButton btnExcludeMeals;

  @NonNull
  public final MaterialButton btnExcludeMilks;

  /**
   * Like every field here it is matched by exact id, so renaming btn_exclude_nuts in the layout
   * breaks only this lookup, and bind then fails with that id.
   */
  @NonNull
  public final MaterialButton btnExcludeNuts;

  @NonNull
  public final MaterialButton btnExcludePasta;

  @NonNull
  public final MaterialButton btnExcludeRices;

  @NonNull
  public final MaterialButton btnExcludeSalads;

  @NonNull
  public final MaterialButton btnExcludeShellfoods;

  @NonNull
  public final MaterialButton btnExcludeSoups;

  @NonNull
  public final MaterialButton btnExcludeSweets;

  @NonNull
  public final MaterialButton btnExcludeVegetables;

  /**
   * The numbered fasting buttons come from btn_fasting_1 to btn_fasting_3; the underscore before
   * the digit is dropped in the field name.
   */
  @NonNull
  public final MaterialButton btnFasting1;

  @NonNull
  public final MaterialButton btnFasting2;

  @NonNull
  public final MaterialButton btnFasting3;

  /**
   * From here, single buttons sit between the groups purely by alphabetical id, so btn_gain_muscle
   * precedes btn_healthy_life and btn_intense.
   */
  @NonNull
  public final MaterialButton btnGainMuscle;

  @NonNull
  public final MaterialButton btnHealthyLife;

  /**
   * Its id btn_intense sorts before btn_launch_desert, which is why it sits here rather than
   * beside btnVeryIntense near the end.
   */
  @NonNull
  public final MaterialButton btnIntense;

  /**
   * The btn_launch_ group falls after btn_intense alphabetically, well away from its btn_dinner_
   * counterparts.
   */
  @NonNull
  public final MaterialButton btnLaunchDesert;

  @NonNull
  public final MaterialButton btnLaunchMain;

  @NonNull
  public final MaterialButton btnLaunchStarter;

  /**
   * btnLight precedes btnLoseWeight and btnModerate purely by id; btn_very_light, near the end of
   * the buttons, is a separate view.
   */
  @NonNull
  public final MaterialButton btnLight;

  @NonNull
  public final MaterialButton btnLoseWeight;

  @NonNull
  public final MaterialButton btnModerate;

  /**
   * Distinct from the numbered btnFasting fields; its id btn_no_fasting sorts with the other
   * btn_no_ ids.
   */
  @NonNull
  public final MaterialButton btnNoFasting;

  @NonNull
  public final MaterialButton btnNoFodmap;

  @NonNull
  public final MaterialButton btnNoGluten;

  @NonNull
  public final MaterialButton btnNoMilk;

  /**
   * Looked up like any other view; nothing in bind treats it specially, so an absent btn_save
   * fails the whole binding.
   */
  @NonNull
  public final MaterialButton btnSave;

  /**
   * btn_vegan, btn_vegetarian, btn_very_intense and btn_very_light close the button list; their
   * lookups are the last before the layouts.
   */
  @NonNull
  public final MaterialButton btnVegan;

  @NonNull
  public final MaterialButton btnVegetarian;

  @NonNull
  public final MaterialButton btnVeryIntense;

  @NonNull
  public final MaterialButton btnVeryLight;

  /**
   * The section LinearLayouts are looked up after all the buttons; bind searches the whole tree
   * beneath the root, so a button need not be a direct child of its section to be found.
   */
  @NonNull
  public final LinearLayout layoutAllergies;

  @NonNull
  public final LinearLayout layoutDifficult;

  @NonNull
  public final LinearLayout layoutDinnerDishes;

  @NonNull
  public final LinearLayout layoutExclude;

  @NonNull
  public final LinearLayout layoutFasting;

  /**
   * Named food_count while its buttons use btn_count_ and its title txt_foods_count_txt_title;
   * each id is matched exactly as written.
   */
  @NonNull
  public final LinearLayout layoutFoodCount;

  @NonNull
  public final LinearLayout layoutLaunchDishes;

  /**
   * Its id is layout_physic_activity, whereas the matching title is txt_physical_activity; the
   * spellings differ and both must exist.
   */
  @NonNull
  public final LinearLayout layoutPhysicActivity;

  @NonNull
  public final LinearLayout layoutPreferences;

  /**
   * layout_target, the last of the section layouts, is checked just before the first title,
   * txt_allergies.
   */
  @NonNull
  public final LinearLayout layoutTarget;

  /**
   * The MaterialTextView titles come last in both field and lookup order; txt_target is the final
   * id checked.
   */
  @NonNull
  public final MaterialTextView txtAllergies;

  @NonNull
  public final MaterialTextView txtDifficultTitle;

  /**
   * The repeated Txt comes straight from the id txt_dinner_dishes_txt_title; field names mirror
   * ids word by word.
   */
  @NonNull
  public final MaterialTextView txtDinnerDishesTxtTitle;

  @NonNull
  public final MaterialTextView txtExcludeAlimentsTitle;

  @NonNull
  public final MaterialTextView txtFastingTitle;

  @NonNull
  public final MaterialTextView txtFoodsCountTxtTitle;

  @NonNull
  public final MaterialTextView txtLaunchDishesTxtTitle;

  @NonNull
  public final MaterialTextView txtPhysicalActivity;

  @NonNull
  public final MaterialTextView txtPreferences;

  @NonNull
  public final MaterialTextView txtTarget;

  /**
   * Private and reached only from bind, which passes every argument non-null; the call site
   * matches arguments by position, and many share a type, so a swap would still compile.
   */
  private LayoutSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAllergiesAnimalMilk, @NonNull MaterialButton btnAllergiesEggs, @NonNull MaterialButton btnAllergiesFish, @NonNull MaterialButton btnAllergiesKiwi, @NonNull MaterialButton btnAllergiesNuts, @NonNull MaterialButton btnAllergiesPeanut, @NonNull MaterialButton btnAllergiesShellfood, @NonNull MaterialButton btnAllergiesSoy, @NonNull MaterialButton btnAllergiesStoneFruit, @NonNull MaterialButton btnAllergiesStrawberry, @NonNull MaterialButton btnAllergiesWalnuts, @NonNull MaterialButton btnAllergiesWheat, @NonNull MaterialButton btnCountBreakfast, @NonNull MaterialButton btnCountDinner, @NonNull MaterialButton btnCountLaunch, @NonNull MaterialButton btnCountMidDay, @NonNull MaterialButton btnCountSnack, @NonNull MaterialButton btnDifficultEasy, @NonNull MaterialButton btnDifficultHard, @NonNull MaterialButton btnDifficultMedium, @NonNull MaterialButton btnDinnerDesert, @NonNull MaterialButton btnDinnerMain, @NonNull MaterialButton btnDinnerStarter, @NonNull MaterialButton btnExcludeEggs, @NonNull MaterialButton btnExcludeFishes, @NonNull MaterialButton btnExcludeFruits, @NonNull MaterialButton btnExcludeLegumes, @NonNull MaterialButton btnExcludeMeals, @NonNull MaterialButton btnExcludeMilks, @NonNull MaterialButton btnExcludeNuts, @NonNull MaterialButton btnExcludePasta, @NonNull MaterialButton btnExcludeRices, @NonNull MaterialButton btnExcludeSalads, @NonNull MaterialButton btnExcludeShellfoods, @NonNull MaterialButton btnExcludeSoups, @NonNull MaterialButton btnExcludeSweets, @NonNull MaterialButton btnExcludeVegetables, @NonNull MaterialButton btnFasting1, @NonNull MaterialButton btnFasting2, @NonNull MaterialButton btnFasting3, @NonNull MaterialButton btnGainMuscle, @NonNull MaterialButton btnHealthyLife, @NonNull MaterialButton btnIntense, @NonNull MaterialButton btnLaunchDesert, @NonNull MaterialButton btnLaunchMain, @NonNull MaterialButton btnLaunchStarter, @NonNull MaterialButton btnLight, @NonNull MaterialButton btnLoseWeight, @NonNull MaterialButton btnModerate, @NonNull MaterialButton btnNoFasting, @NonNull MaterialButton btnNoFodmap, @NonNull MaterialButton btnNoGluten, @NonNull MaterialButton btnNoMilk, @NonNull MaterialButton btnSave, @NonNull MaterialButton btnVegan, @NonNull MaterialButton btnVegetarian, @NonNull MaterialButton btnVeryIntense, @NonNull MaterialButton btnVeryLight, @NonNull LinearLayout layoutAllergies, @NonNull LinearLayout layoutDifficult, @NonNull LinearLayout layoutDinnerDishes, @NonNull LinearLayout layoutExclude, @NonNull LinearLayout layoutFasting, @NonNull LinearLayout layoutFoodCount, @NonNull LinearLayout layoutLaunchDishes, @NonNull LinearLayout layoutPhysicActivity, @NonNull LinearLayout layoutPreferences, @NonNull LinearLayout layoutTarget, @NonNull MaterialTextView txtAllergies, @NonNull MaterialTextView txtDifficultTitle, @NonNull MaterialTextView txtDinnerDishesTxtTitle, @NonNull MaterialTextView txtExcludeAlimentsTitle, @NonNull MaterialTextView txtFastingTitle, @NonNull MaterialTextView txtFoodsCountTxtTitle, @NonNull MaterialTextView txtLaunchDishesTxtTitle, @NonNull MaterialTextView txtPhysicalActivity, @NonNull MaterialTextView txtPreferences, @NonNull MaterialTextView txtTarget) {
    // rootView is stored first, then each field from its parameter of the same name; no checks
    // happen here because bind already made them.
    this.rootView = rootView;
    this.btnAllergiesAnimalMilk = btnAllergiesAnimalMilk;
    this.btnAllergiesEggs = btnAllergiesEggs;
    this.btnAllergiesFish = btnAllergiesFish;
    this.btnAllergiesKiwi = btnAllergiesKiwi;
    this.btnAllergiesNuts = btnAllergiesNuts;
    this.btnAllergiesPeanut = btnAllergiesPeanut;
    this.btnAllergiesShellfood = btnAllergiesShellfood;
    this.btnAllergiesSoy = btnAllergiesSoy;
    this.btnAllergiesStoneFruit = btnAllergiesStoneFruit;
    this.btnAllergiesStrawberry = btnAllergiesStrawberry;
    this.btnAllergiesWalnuts = btnAllergiesWalnuts;
    this.btnAllergiesWheat = btnAllergiesWheat;
    this.btnCountBreakfast = btnCountBreakfast;
    this.btnCountDinner = btnCountDinner;
    this.btnCountLaunch = btnCountLaunch;
    this.btnCountMidDay = btnCountMidDay;
    this.btnCountSnack = btnCountSnack;
    this.btnDifficultEasy = btnDifficultEasy;
    this.btnDifficultHard = btnDifficultHard;
    this.btnDifficultMedium = btnDifficultMedium;
    this.btnDinnerDesert = btnDinnerDesert;
    this.btnDinnerMain = btnDinnerMain;
    this.btnDinnerStarter = btnDinnerStarter;
    this.btnExcludeEggs = btnExcludeEggs;
    this.btnExcludeFishes = btnExcludeFishes;
    this.btnExcludeFruits = btnExcludeFruits;
    this.btnExcludeLegumes = btnExcludeLegumes;
    this.btnExcludeMeals = btnExcludeMeals;
    this.btnExcludeMilks = btnExcludeMilks;
    this.btnExcludeNuts = btnExcludeNuts;
    this.btnExcludePasta = btnExcludePasta;
    this.btnExcludeRices = btnExcludeRices;
    this.btnExcludeSalads = btnExcludeSalads;
    this.btnExcludeShellfoods = btnExcludeShellfoods;
    this.btnExcludeSoups = btnExcludeSoups;
    this.btnExcludeSweets = btnExcludeSweets;
    this.btnExcludeVegetables = btnExcludeVegetables;
    this.btnFasting1 = btnFasting1;
    this.btnFasting2 = btnFasting2;
    this.btnFasting3 = btnFasting3;
    this.btnGainMuscle = btnGainMuscle;
    this.btnHealthyLife = btnHealthyLife;
    this.btnIntense = btnIntense;
    this.btnLaunchDesert = btnLaunchDesert;
    this.btnLaunchMain = btnLaunchMain;
    this.btnLaunchStarter = btnLaunchStarter;
    this.btnLight = btnLight;
    this.btnLoseWeight = btnLoseWeight;
    this.btnModerate = btnModerate;
    this.btnNoFasting = btnNoFasting;
    this.btnNoFodmap = btnNoFodmap;
    this.btnNoGluten = btnNoGluten;
    this.btnNoMilk = btnNoMilk;
    this.btnSave = btnSave;
    this.btnVegan = btnVegan;
    this.btnVegetarian = btnVegetarian;
    this.btnVeryIntense = btnVeryIntense;
    this.btnVeryLight = btnVeryLight;
    this.layoutAllergies = layoutAllergies;
    this.layoutDifficult = layoutDifficult;
    this.layoutDinnerDishes = layoutDinnerDishes;
    this.layoutExclude = layoutExclude;
    this.layoutFasting = layoutFasting;
    this.layoutFoodCount = layoutFoodCount;
    this.layoutLaunchDishes = layoutLaunchDishes;
    this.layoutPhysicActivity = layoutPhysicActivity;
    this.layoutPreferences = layoutPreferences;
    this.layoutTarget = layoutTarget;
    this.txtAllergies = txtAllergies;
    this.txtDifficultTitle = txtDifficultTitle;
    this.txtDinnerDishesTxtTitle = txtDinnerDishesTxtTitle;
    this.txtExcludeAlimentsTitle = txtExcludeAlimentsTitle;
    this.txtFastingTitle = txtFastingTitle;
    this.txtFoodsCountTxtTitle = txtFoodsCountTxtTitle;
    this.txtLaunchDishesTxtTitle = txtLaunchDishesTxtTitle;
    this.txtPhysicalActivity = txtPhysicalActivity;
    this.txtPreferences = txtPreferences;
    this.txtTarget = txtTarget;
  }

  /**
   * Returns the root that bind received; every bound field lies somewhere beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the view tree stays detached until the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become
    // LayoutParams for that parent without adding the view yet; the add happens just below if
    // requested.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a NullPointerException for an absent id can leave root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view that is a LinearLayout with all these ids beneath it, not
   * only on one from inflate.
   */
  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked; after a break it is the absent one, used to
    // build the error.
    int id;
    // The labelled block lets each failed check jump straight to the error code with break,
    // skipping every later lookup and the constructor.
    missingId: {
      // A rootView with no children fails here first, so the message names
      // btn_allergies_animal_milk.
      id = R.id.btn_allergies_animal_milk;
      // findChildViewById returns null when no view beneath rootView has the id; a view with the
      // id but of another class throws ClassCastException on this assignment instead of reaching
      // the break.
      MaterialButton btnAllergiesAnimalMilk = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesAnimalMilk == null) {
        break missingId;
      }

      // Same pattern for every remaining view: set id, look up, break on null. Keeping the id
      // assignment before the lookup is what lets the message name the right view.
      id = R.id.btn_allergies_eggs;
      MaterialButton btnAllergiesEggs = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesEggs == null) {
        break missingId;
      }

      id = R.id.btn_allergies_fish;
      MaterialButton btnAllergiesFish = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesFish == null) {
        break missingId;
      }

      id = R.id.btn_allergies_kiwi;
      MaterialButton btnAllergiesKiwi = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesKiwi == null) {
        break missingId;
      }

      id = R.id.btn_allergies_nuts;
      MaterialButton btnAllergiesNuts = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesNuts == null) {
        break missingId;
      }

      id = R.id.btn_allergies_peanut;
      MaterialButton btnAllergiesPeanut = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesPeanut == null) {
        break missingId;
      }

      id = R.id.btn_allergies_shellfood;
      MaterialButton btnAllergiesShellfood = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesShellfood == null) {
        break missingId;
      }

      id = R.id.btn_allergies_soy;
      MaterialButton btnAllergiesSoy = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesSoy == null) {
        break missingId;
      }

      // btn_allergies_stone_fruit must be found here as well; one absent allergy button fails the
      // whole bind, not just its group.
      id = R.id.btn_allergies_stone_fruit;
      MaterialButton btnAllergiesStoneFruit = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesStoneFruit == null) {
        break missingId;
      }

      id = R.id.btn_allergies_strawberry;
      MaterialButton btnAllergiesStrawberry = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesStrawberry == null) {
        break missingId;
      }

      id = R.id.btn_allergies_walnuts;
      MaterialButton btnAllergiesWalnuts = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesWalnuts == null) {
        break missingId;
      }

      id = R.id.btn_allergies_wheat;
      MaterialButton btnAllergiesWheat = ViewBindings.findChildViewById(rootView, id);
      if (btnAllergiesWheat == null) {
        break missingId;
      }

      // Reaching this line means all twelve allergy buttons were found; the count buttons are
      // checked next.
      id = R.id.btn_count_breakfast;
      MaterialButton btnCountBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (btnCountBreakfast == null) {
        break missingId;
      }

      id = R.id.btn_count_dinner;
      MaterialButton btnCountDinner = ViewBindings.findChildViewById(rootView, id);
      if (btnCountDinner == null) {
        break missingId;
      }

      id = R.id.btn_count_launch;
      MaterialButton btnCountLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnCountLaunch == null) {
        break missingId;
      }

      id = R.id.btn_count_mid_day;
      MaterialButton btnCountMidDay = ViewBindings.findChildViewById(rootView, id);
      if (btnCountMidDay == null) {
        break missingId;
      }

      id = R.id.btn_count_snack;
      MaterialButton btnCountSnack = ViewBindings.findChildViewById(rootView, id);
      if (btnCountSnack == null) {
        break missingId;
      }

      id = R.id.btn_difficult_easy;
      MaterialButton btnDifficultEasy = ViewBindings.findChildViewById(rootView, id);
      if (btnDifficultEasy == null) {
        break missingId;
      }

      id = R.id.btn_difficult_hard;
      MaterialButton btnDifficultHard = ViewBindings.findChildViewById(rootView, id);
      if (btnDifficultHard == null) {
        break missingId;
      }

      // If only btn_difficult_medium is absent, easy and hard pass first and this check breaks
      // with id set to btn_difficult_medium.
      id = R.id.btn_difficult_medium;
      MaterialButton btnDifficultMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnDifficultMedium == null) {
        break missingId;
      }

      // If the layout holds btn_dinner_main as some type other than MaterialButton, its assignment
      // throws ClassCastException rather than breaking.
      id = R.id.btn_dinner_desert;
      MaterialButton btnDinnerDesert = ViewBindings.findChildViewById(rootView, id);
      if (btnDinnerDesert == null) {
        break missingId;
      }

      id = R.id.btn_dinner_main;
      MaterialButton btnDinnerMain = ViewBindings.findChildViewById(rootView, id);
      if (btnDinnerMain == null) {
        break missingId;
      }

      id = R.id.btn_dinner_starter;
      MaterialButton btnDinnerStarter = ViewBindings.findChildViewById(rootView, id);
      if (btnDinnerStarter == null) {
        break missingId;
      }

      // The exclusion buttons run from eggs through vegetables; btn_exclude_eggs is checked
      // separately from btn_allergies_eggs above.
      id = R.id.btn_exclude_eggs;
      MaterialButton btnExcludeEggs = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeEggs == null) {
        break missingId;
      }

      id = R.id.btn_exclude_fishes;
      MaterialButton btnExcludeFishes = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeFishes == null) {
        break missingId;
      }

      id = R.id.btn_exclude_fruits;
      MaterialButton btnExcludeFruits = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeFruits == null) {
        break missingId;
      }

      id = R.id.btn_exclude_legumes;
      MaterialButton btnExcludeLegumes = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeLegumes == null) {
        break missingId;
      }

      id = R.id.btn_exclude_meals;
      MaterialButton btnExcludeMeals = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeMeals == null) {
        break missingId;
      }

      id = R.id.btn_exclude_milks;
      MaterialButton btnExcludeMilks = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeMilks == null) {
        break missingId;
      }

      id = R.id.btn_exclude_nuts;
      MaterialButton btnExcludeNuts = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeNuts == null) {
        break missingId;
      }

      // btn_exclude_pasta is singular while most exclude ids are plural; lookup is by exact id, so
      // the spelling in the layout must match.
      id = R.id.btn_exclude_pasta;
      MaterialButton btnExcludePasta = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludePasta == null) {
        break missingId;
      }

      id = R.id.btn_exclude_rices;
      MaterialButton btnExcludeRices = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeRices == null) {
        break missingId;
      }

      id = R.id.btn_exclude_salads;
      MaterialButton btnExcludeSalads = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeSalads == null) {
        break missingId;
      }

      id = R.id.btn_exclude_shellfoods;
      MaterialButton btnExcludeShellfoods = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeShellfoods == null) {
        break missingId;
      }

      id = R.id.btn_exclude_soups;
      MaterialButton btnExcludeSoups = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeSoups == null) {
        break missingId;
      }

      id = R.id.btn_exclude_sweets;
      MaterialButton btnExcludeSweets = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeSweets == null) {
        break missingId;
      }

      id = R.id.btn_exclude_vegetables;
      MaterialButton btnExcludeVegetables = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeVegetables == null) {
        break missingId;
      }

      // btn_fasting_1 through btn_fasting_3 fill btnFasting1 through btnFasting3; btn_no_fasting
      // is checked much later with the other btn_no_ ids.
      id = R.id.btn_fasting_1;
      MaterialButton btnFasting1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFasting1 == null) {
        break missingId;
      }

      id = R.id.btn_fasting_2;
      MaterialButton btnFasting2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFasting2 == null) {
        break missingId;
      }

      id = R.id.btn_fasting_3;
      MaterialButton btnFasting3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFasting3 == null) {
        break missingId;
      }

      // Single buttons now follow one by one in alphabetical id order, each failing the whole bind
      // if absent.
      id = R.id.btn_gain_muscle;
      MaterialButton btnGainMuscle = ViewBindings.findChildViewById(rootView, id);
      if (btnGainMuscle == null) {
        break missingId;
      }

      id = R.id.btn_healthy_life;
      MaterialButton btnHealthyLife = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthyLife == null) {
        break missingId;
      }

      id = R.id.btn_intense;
      MaterialButton btnIntense = ViewBindings.findChildViewById(rootView, id);
      if (btnIntense == null) {
        break missingId;
      }

      // The btn_launch_ trio is looked up here, long after the btn_dinner_ trio, because ids are
      // checked alphabetically.
      id = R.id.btn_launch_desert;
      MaterialButton btnLaunchDesert = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchDesert == null) {
        break missingId;
      }

      id = R.id.btn_launch_main;
      MaterialButton btnLaunchMain = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchMain == null) {
        break missingId;
      }

      id = R.id.btn_launch_starter;
      MaterialButton btnLaunchStarter = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchStarter == null) {
        break missingId;
      }

      id = R.id.btn_light;
      MaterialButton btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.btn_lose_weight;
      MaterialButton btnLoseWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnLoseWeight == null) {
        break missingId;
      }

      id = R.id.btn_moderate;
      MaterialButton btnModerate = ViewBindings.findChildViewById(rootView, id);
      if (btnModerate == null) {
        break missingId;
      }

      id = R.id.btn_no_fasting;
      MaterialButton btnNoFasting = ViewBindings.findChildViewById(rootView, id);
      if (btnNoFasting == null) {
        break missingId;
      }

      id = R.id.btn_no_fodmap;
      MaterialButton btnNoFodmap = ViewBindings.findChildViewById(rootView, id);
      if (btnNoFodmap == null) {
        break missingId;
      }

      id = R.id.btn_no_gluten;
      MaterialButton btnNoGluten = ViewBindings.findChildViewById(rootView, id);
      if (btnNoGluten == null) {
        break missingId;
      }

      id = R.id.btn_no_milk;
      MaterialButton btnNoMilk = ViewBindings.findChildViewById(rootView, id);
      if (btnNoMilk == null) {
        break missingId;
      }

      // If btn_save and txt_target are both absent, this check breaks first and only btn_save
      // appears in the message.
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_vegan;
      MaterialButton btnVegan = ViewBindings.findChildViewById(rootView, id);
      if (btnVegan == null) {
        break missingId;
      }

      id = R.id.btn_vegetarian;
      MaterialButton btnVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (btnVegetarian == null) {
        break missingId;
      }

      id = R.id.btn_very_intense;
      MaterialButton btnVeryIntense = ViewBindings.findChildViewById(rootView, id);
      if (btnVeryIntense == null) {
        break missingId;
      }

      // btn_very_light is the last button checked; once it passes, only section layouts and titles
      // remain.
      id = R.id.btn_very_light;
      MaterialButton btnVeryLight = ViewBindings.findChildViewById(rootView, id);
      if (btnVeryLight == null) {
        break missingId;
      }

      // Section layouts start here, after every button; an absent section is reported only if no
      // button is absent.
      id = R.id.layout_allergies;
      LinearLayout layoutAllergies = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllergies == null) {
        break missingId;
      }

      id = R.id.layout_difficult;
      LinearLayout layoutDifficult = ViewBindings.findChildViewById(rootView, id);
      if (layoutDifficult == null) {
        break missingId;
      }

      id = R.id.layout_dinner_dishes;
      LinearLayout layoutDinnerDishes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDinnerDishes == null) {
        break missingId;
      }

      id = R.id.layout_exclude;
      LinearLayout layoutExclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclude == null) {
        break missingId;
      }

      // layout_fasting is a section layout, separate from btn_no_fasting and the numbered fasting
      // buttons found earlier.
      id = R.id.layout_fasting;
      LinearLayout layoutFasting = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasting == null) {
        break missingId;
      }

      id = R.id.layout_food_count;
      LinearLayout layoutFoodCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodCount == null) {
        break missingId;
      }

      id = R.id.layout_launch_dishes;
      LinearLayout layoutLaunchDishes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLaunchDishes == null) {
        break missingId;
      }

      // layout_physic_activity is matched exactly; a layout using layout_physical_activity would
      // fail here with this id in the message.
      id = R.id.layout_physic_activity;
      LinearLayout layoutPhysicActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhysicActivity == null) {
        break missingId;
      }

      id = R.id.layout_preferences;
      LinearLayout layoutPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferences == null) {
        break missingId;
      }

      id = R.id.layout_target;
      LinearLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      // Title texts are checked last, so a layout whose only gap is txt_target fails only at the
      // final check.
      id = R.id.txt_allergies;
      MaterialTextView txtAllergies = ViewBindings.findChildViewById(rootView, id);
      if (txtAllergies == null) {
        break missingId;
      }

      id = R.id.txt_difficult_title;
      MaterialTextView txtDifficultTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDifficultTitle == null) {
        break missingId;
      }

      id = R.id.txt_dinner_dishes_txt_title;
      MaterialTextView txtDinnerDishesTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDinnerDishesTxtTitle == null) {
        break missingId;
      }

      // txt_exclude_aliments_title pairs in name with layout_exclude; the two are bound
      // independently, so one can be found while the other fails.
      id = R.id.txt_exclude_aliments_title;
      MaterialTextView txtExcludeAlimentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExcludeAlimentsTitle == null) {
        break missingId;
      }

      id = R.id.txt_fasting_title;
      MaterialTextView txtFastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFastingTitle == null) {
        break missingId;
      }

      // The title id repeats txt twice, as txt_foods_count_txt_title, and must appear in the
      // layout exactly so.
      id = R.id.txt_foods_count_txt_title;
      MaterialTextView txtFoodsCountTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFoodsCountTxtTitle == null) {
        break missingId;
      }

      id = R.id.txt_launch_dishes_txt_title;
      MaterialTextView txtLaunchDishesTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLaunchDishesTxtTitle == null) {
        break missingId;
      }

      id = R.id.txt_physical_activity;
      MaterialTextView txtPhysicalActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtPhysicalActivity == null) {
        break missingId;
      }

      // Second-to-last check; an absent txt_preferences with txt_target present reports
      // txt_preferences and never reaches txt_target.
      id = R.id.txt_preferences;
      MaterialTextView txtPreferences = ViewBindings.findChildViewById(rootView, id);
      if (txtPreferences == null) {
        break missingId;
      }

      // txt_target is the last lookup; passing it means every id was found and the constructor
      // runs.
      id = R.id.txt_target;
      MaterialTextView txtTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; the arguments go in the same
      // alphabetical order as the constructor's parameters.
      return new LayoutSettingsBinding((LinearLayout) rootView, btnAllergiesAnimalMilk, btnAllergiesEggs, btnAllergiesFish, btnAllergiesKiwi, btnAllergiesNuts, btnAllergiesPeanut, btnAllergiesShellfood, btnAllergiesSoy, btnAllergiesStoneFruit, btnAllergiesStrawberry, btnAllergiesWalnuts, btnAllergiesWheat, btnCountBreakfast, btnCountDinner, btnCountLaunch, btnCountMidDay, btnCountSnack, btnDifficultEasy, btnDifficultHard, btnDifficultMedium, btnDinnerDesert, btnDinnerMain, btnDinnerStarter, btnExcludeEggs, btnExcludeFishes, btnExcludeFruits, btnExcludeLegumes, btnExcludeMeals, btnExcludeMilks, btnExcludeNuts, btnExcludePasta, btnExcludeRices, btnExcludeSalads, btnExcludeShellfoods, btnExcludeSoups, btnExcludeSweets, btnExcludeVegetables, btnFasting1, btnFasting2, btnFasting3, btnGainMuscle, btnHealthyLife, btnIntense, btnLaunchDesert, btnLaunchMain, btnLaunchStarter, btnLight, btnLoseWeight, btnModerate, btnNoFasting, btnNoFodmap, btnNoGluten, btnNoMilk, btnSave, btnVegan, btnVegetarian, btnVeryIntense, btnVeryLight, layoutAllergies, layoutDifficult, layoutDinnerDishes, layoutExclude, layoutFasting, layoutFoodCount, layoutLaunchDishes, layoutPhysicActivity, layoutPreferences, layoutTarget, txtAllergies, txtDifficultTitle, txtDinnerDishesTxtTitle, txtExcludeAlimentsTitle, txtFastingTitle, txtFoodsCountTxtTitle, txtLaunchDishesTxtTitle, txtPhysicalActivity, txtPreferences, txtTarget);
    }
    // getResourceName turns the id into its package:type/entry form, ending in id/btn_save for
    // that view, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles an absent view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
