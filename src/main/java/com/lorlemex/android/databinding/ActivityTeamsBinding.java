/*
 * Holds typed references to the activity_teams layout: three LinearLayouts (barra_titulo,
 * hay_equipos, no_hay_equipos) and a RecyclerView. The inflate overloads build the tree and pass
 * its root to bind. bind looks up each id under that root and builds the immutable holder only if
 * all four are found; otherwise it throws NullPointerException naming the first missing id.
 * getRoot returns the top LinearLayout, which is kept private and separate from the four public
 * fields.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final LinearLayout hayEquipos;

  @NonNull
  public final LinearLayout noHayEquipos;

  @NonNull
  public final RecyclerView recyclerTeams;

  /**
   * Private, so every instance comes from bind with all references non-null.
   */
  private ActivityTeamsBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout barraTitulo, @NonNull final LinearLayout hayEquipos,
      @NonNull final LinearLayout noHayEquipos, @NonNull final RecyclerView recyclerTeams) {
    this.rootView = rootView;
    this.barraTitulo = barraTitulo;
    this.hayEquipos = hayEquipos;
    this.noHayEquipos = noHayEquipos;
    this.recyclerTeams = recyclerTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below. bind therefore
    // always receives the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamsBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run barra_titulo, hay_equipos, no_hay_equipos, recycler_teams. If hay_equipos and
    // recycler_teams are both missing, id still holds hay_equipos when the block breaks, so only
    // that name is reported.
    missingId: {
      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.hay_equipos;
      LinearLayout hayEquipos = ViewBindings.findChildViewById(rootView, id);
      if (hayEquipos == null) {
        break missingId;
      }

      id = R.id.no_hay_equipos;
      LinearLayout noHayEquipos = ViewBindings.findChildViewById(rootView, id);
      if (noHayEquipos == null) {
        break missingId;
      }

      id = R.id.recycler_teams;
      RecyclerView recyclerTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTeams == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityTeamsBinding((LinearLayout) rootView, barraTitulo, hayEquipos,
          noHayEquipos, recyclerTeams);
    }
    // Reached only through a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
