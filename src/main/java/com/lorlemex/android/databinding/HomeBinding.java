/*
 * Binds the home layout, a DrawerLayout root, to forty-one public fields: forty child views found
 * by id plus drawerLayout, which is the root itself. The inflate overloads create the tree and
 * pass it to bind, which checks each id in a fixed order and, at the first one missing, throws
 * naming it; otherwise it passes every reference to the private constructor in one call. Instances
 * hold no state beyond these final references, so a binding stays tied to the single tree it was
 * built from.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.CgmLineChart;
import com.lorlemex.android.ui.views.MyViewFlipper;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class HomeBinding implements ViewBinding {
  /**
   * The tree's root; getRoot returns it, and the drawerLayout field points at the same object
   * because bind casts the root rather than looking it up.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field is final and set once from bind's lookups, so a binding never exposes a
   * null view and cannot be re-pointed at another tree.
   */
  @NonNull
  public final TextView a1cUnits;

  @NonNull
  public final LinearLayout basalInsulinLayout;

  @NonNull
  public final TextView btnFreeStyle;

  @NonNull
  public final TextView cgmDelta;

  @NonNull
  public final TextView cgmName;

  @NonNull
  public final TextView cgmTime;

  @NonNull
  public final TextView cgmTrend;

  /**
   * Declared as the app's own CgmLineChart, so the view with id cgmchart must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CgmLineChart cgmchart;

  @NonNull
  public final LinearLayout chartbox;

  /**
   * A ComposeView only hosts Compose UI; holding it here gives callers the handle on which to set
   * content, and the binding itself puts nothing in it.
   */
  @NonNull
  public final ComposeView chatbotCompose;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final RelativeLayout container;

  /**
   * Both DonutProgress fields use the circleprogress library's widget, so the layout must declare
   * that class for these ids.
   */
  @NonNull
  public final DonutProgress donutLenta;

  @NonNull
  public final DonutProgress donutRapida;

  /**
   * Not found by id: bind fills it by casting the root, since the child search never inspects the
   * root view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as the app's MyViewFlipper; a plain ViewFlipper in the layout under this id would fail
   * bind with a ClassCastException.
   */
  @NonNull
  public final MyViewFlipper flipper;

  @NonNull
  public final TextView hba1c;

  @NonNull
  public final ImageView hba1cImageview;

  @NonNull
  public final LinearLayout hba1cLayout;

  @NonNull
  public final LinearLayout headerFreestyle;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final TextView lastCgm;

  @NonNull
  public final TextView lastControl;

  @NonNull
  public final TextView lastControlUnits;

  @NonNull
  public final TextView lentaConsumed;

  @NonNull
  public final LinearLayout llCharts;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final TextView mediaHoy;

  @NonNull
  public final TextView mediaHoyUnits;

  @NonNull
  public final Button medications;

  @NonNull
  public final LinearLayout navList;

  @NonNull
  public final Button notShowMoreButton;

  @NonNull
  public final ProgressBar progressBar16;

  @NonNull
  public final TextView rapidaConsumed;

  @NonNull
  public final LinearLayout rapidaInsulinLayout;

  /**
   * scrollView and swipeContainer are found independently, so bind does not require one to be
   * nested in the other.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Button tipButton;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView tipTextView;

  /**
   * Private, so bind is the only way in; because many parameters share a type, such as the
   * TextViews, the argument order in bind's return must match this list exactly or views would be
   * silently swapped.
   */
  private HomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView a1cUnits,
      @NonNull LinearLayout basalInsulinLayout, @NonNull TextView btnFreeStyle,
      @NonNull TextView cgmDelta, @NonNull TextView cgmName, @NonNull TextView cgmTime,
      @NonNull TextView cgmTrend, @NonNull CgmLineChart cgmchart, @NonNull LinearLayout chartbox,
      @NonNull ComposeView chatbotCompose, @NonNull ImageView closeTip,
      @NonNull RelativeLayout container, @NonNull DonutProgress donutLenta,
      @NonNull DonutProgress donutRapida, @NonNull DrawerLayout drawerLayout,
      @NonNull MyViewFlipper flipper, @NonNull TextView hba1c, @NonNull ImageView hba1cImageview,
      @NonNull LinearLayout hba1cLayout, @NonNull LinearLayout headerFreestyle,
      @NonNull KonfettiView konfettiView, @NonNull TextView lastCgm, @NonNull TextView lastControl,
      @NonNull TextView lastControlUnits, @NonNull TextView lentaConsumed,
      @NonNull LinearLayout llCharts, @NonNull LinearLayout llData, @NonNull LinearLayout llToday,
      @NonNull TextView mediaHoy, @NonNull TextView mediaHoyUnits, @NonNull Button medications,
      @NonNull LinearLayout navList, @NonNull Button notShowMoreButton,
      @NonNull ProgressBar progressBar16, @NonNull TextView rapidaConsumed,
      @NonNull LinearLayout rapidaInsulinLayout, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Button tipButton,
      @NonNull RelativeLayout tipLayout, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.a1cUnits = a1cUnits;
    this.basalInsulinLayout = basalInsulinLayout;
    this.btnFreeStyle = btnFreeStyle;
    this.cgmDelta = cgmDelta;
    this.cgmName = cgmName;
    this.cgmTime = cgmTime;
    this.cgmTrend = cgmTrend;
    this.cgmchart = cgmchart;
    this.chartbox = chartbox;
    this.chatbotCompose = chatbotCompose;
    this.closeTip = closeTip;
    this.container = container;
    this.donutLenta = donutLenta;
    this.donutRapida = donutRapida;
    this.drawerLayout = drawerLayout;
    this.flipper = flipper;
    this.hba1c = hba1c;
    this.hba1cImageview = hba1cImageview;
    this.hba1cLayout = hba1cLayout;
    this.headerFreestyle = headerFreestyle;
    this.konfettiView = konfettiView;
    this.lastCgm = lastCgm;
    this.lastControl = lastControl;
    this.lastControlUnits = lastControlUnits;
    this.lentaConsumed = lentaConsumed;
    this.llCharts = llCharts;
    this.llData = llData;
    this.llToday = llToday;
    this.mediaHoy = mediaHoy;
    this.mediaHoyUnits = mediaHoyUnits;
    this.medications = medications;
    this.navList = navList;
    this.notShowMoreButton = notShowMoreButton;
    this.progressBar16 = progressBar16;
    this.rapidaConsumed = rapidaConsumed;
    this.rapidaInsulinLayout = rapidaInsulinLayout;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
    this.tipButton = tipButton;
    this.tipLayout = tipLayout;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout type rather than plain View, narrowing ViewBinding's getRoot so
    // callers can use drawer methods without a cast.
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned tree stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the home root rather than parent; parent, when
    // given, only supplies layout params, and the addView below attaches it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the tree already added to parent.
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path, just before each break, so it is always set when control
    // reaches the code after the block.
    int id;
    // Each lookup either continues or records its id and breaks out; the only normal exit is the
    // return at the end, so falling out of the block means some view was missing.
    missingId: {
      // findChildViewById walks the root's children and searches each subtree, so ids nested
      // anywhere below the root are found; with duplicate ids, the first match in child order
      // wins.
      TextView a1cUnits = ViewBindings.findChildViewById(rootView, R.id.a1c_units);
      if (a1cUnits == null) {
        id = R.id.a1c_units;
        break missingId;
      }
      LinearLayout basalInsulinLayout = ViewBindings.findChildViewById(rootView, R.id.basal_insulin_layout);
      if (basalInsulinLayout == null) {
        id = R.id.basal_insulin_layout;
        break missingId;
      }
      TextView btnFreeStyle = ViewBindings.findChildViewById(rootView, R.id.btnFreeStyle);
      if (btnFreeStyle == null) {
        id = R.id.btnFreeStyle;
        break missingId;
      }
      TextView cgmDelta = ViewBindings.findChildViewById(rootView, R.id.cgm_delta);
      if (cgmDelta == null) {
        id = R.id.cgm_delta;
        break missingId;
      }
      TextView cgmName = ViewBindings.findChildViewById(rootView, R.id.cgm_name);
      if (cgmName == null) {
        id = R.id.cgm_name;
        break missingId;
      }
      TextView cgmTime = ViewBindings.findChildViewById(rootView, R.id.cgm_time);
      if (cgmTime == null) {
        id = R.id.cgm_time;
        break missingId;
      }
      TextView cgmTrend = ViewBindings.findChildViewById(rootView, R.id.cgm_trend);
      if (cgmTrend == null) {
        id = R.id.cgm_trend;
        break missingId;
      }
      // The typed lookup casts to the declared class, so a view with this id but another class
      // throws ClassCastException here instead of the missing-id exception.
      CgmLineChart cgmchart = ViewBindings.findChildViewById(rootView, R.id.cgmchart);
      if (cgmchart == null) {
        id = R.id.cgmchart;
        break missingId;
      }
      LinearLayout chartbox = ViewBindings.findChildViewById(rootView, R.id.chartbox);
      if (chartbox == null) {
        id = R.id.chartbox;
        break missingId;
      }
      ComposeView chatbotCompose = ViewBindings.findChildViewById(rootView, R.id.chatbotCompose);
      if (chatbotCompose == null) {
        id = R.id.chatbotCompose;
        break missingId;
      }
      ImageView closeTip = ViewBindings.findChildViewById(rootView, R.id.close_tip);
      if (closeTip == null) {
        id = R.id.close_tip;
        break missingId;
      }
      RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      DonutProgress donutLenta = ViewBindings.findChildViewById(rootView, R.id.donut_lenta);
      if (donutLenta == null) {
        id = R.id.donut_lenta;
        break missingId;
      }
      DonutProgress donutRapida = ViewBindings.findChildViewById(rootView, R.id.donut_rapida);
      if (donutRapida == null) {
        id = R.id.donut_rapida;
        break missingId;
      }
      // The root is cast rather than searched because findChildViewById skips the root; a
      // non-DrawerLayout root fails here with ClassCastException before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // Order matters for the report: if, say, flipper and tipTextView were both absent, the
      // message names flipper because it is checked first.
      MyViewFlipper flipper = ViewBindings.findChildViewById(rootView, R.id.flipper);
      if (flipper == null) {
        id = R.id.flipper;
        break missingId;
      }
      TextView hba1c = ViewBindings.findChildViewById(rootView, R.id.hba1c);
      if (hba1c == null) {
        id = R.id.hba1c;
        break missingId;
      }
      ImageView hba1cImageview = ViewBindings.findChildViewById(rootView, R.id.hba1c_imageview);
      if (hba1cImageview == null) {
        id = R.id.hba1c_imageview;
        break missingId;
      }
      LinearLayout hba1cLayout = ViewBindings.findChildViewById(rootView, R.id.hba1c_layout);
      if (hba1cLayout == null) {
        id = R.id.hba1c_layout;
        break missingId;
      }
      LinearLayout headerFreestyle = ViewBindings.findChildViewById(rootView, R.id.header_freestyle);
      if (headerFreestyle == null) {
        id = R.id.header_freestyle;
        break missingId;
      }
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, R.id.konfettiView);
      if (konfettiView == null) {
        id = R.id.konfettiView;
        break missingId;
      }
      TextView lastCgm = ViewBindings.findChildViewById(rootView, R.id.last_cgm);
      if (lastCgm == null) {
        id = R.id.last_cgm;
        break missingId;
      }
      TextView lastControl = ViewBindings.findChildViewById(rootView, R.id.last_control);
      if (lastControl == null) {
        id = R.id.last_control;
        break missingId;
      }
      TextView lastControlUnits = ViewBindings.findChildViewById(rootView, R.id.last_control_units);
      if (lastControlUnits == null) {
        id = R.id.last_control_units;
        break missingId;
      }
      TextView lentaConsumed = ViewBindings.findChildViewById(rootView, R.id.lenta_consumed);
      if (lentaConsumed == null) {
        id = R.id.lenta_consumed;
        break missingId;
      }
      LinearLayout llCharts = ViewBindings.findChildViewById(rootView, R.id.llCharts);
      if (llCharts == null) {
        id = R.id.llCharts;
        break missingId;
      }
      LinearLayout llData = ViewBindings.findChildViewById(rootView, R.id.llData);
      if (llData == null) {
        id = R.id.llData;
        break missingId;
      }
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, R.id.llToday);
      if (llToday == null) {
        id = R.id.llToday;
        break missingId;
      }
      TextView mediaHoy = ViewBindings.findChildViewById(rootView, R.id.media_hoy);
      if (mediaHoy == null) {
        id = R.id.media_hoy;
        break missingId;
      }
      TextView mediaHoyUnits = ViewBindings.findChildViewById(rootView, R.id.media_hoy_units);
      if (mediaHoyUnits == null) {
        id = R.id.media_hoy_units;
        break missingId;
      }
      // medications, notShowMoreButton and tipButton are typed as Button, so a plain TextView
      // under these ids would fail the cast.
      Button medications = ViewBindings.findChildViewById(rootView, R.id.medications);
      if (medications == null) {
        id = R.id.medications;
        break missingId;
      }
      LinearLayout navList = ViewBindings.findChildViewById(rootView, R.id.navList);
      if (navList == null) {
        id = R.id.navList;
        break missingId;
      }
      Button notShowMoreButton = ViewBindings.findChildViewById(rootView, R.id.not_show_more_button);
      if (notShowMoreButton == null) {
        id = R.id.not_show_more_button;
        break missingId;
      }
      ProgressBar progressBar16 = ViewBindings.findChildViewById(rootView, R.id.progressBar16);
      if (progressBar16 == null) {
        id = R.id.progressBar16;
        break missingId;
      }
      TextView rapidaConsumed = ViewBindings.findChildViewById(rootView, R.id.rapida_consumed);
      if (rapidaConsumed == null) {
        id = R.id.rapida_consumed;
        break missingId;
      }
      LinearLayout rapidaInsulinLayout = ViewBindings.findChildViewById(rootView, R.id.rapida_insulin_layout);
      if (rapidaInsulinLayout == null) {
        id = R.id.rapida_insulin_layout;
        break missingId;
      }
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, R.id.swipe_container);
      if (swipeContainer == null) {
        id = R.id.swipe_container;
        break missingId;
      }
      Button tipButton = ViewBindings.findChildViewById(rootView, R.id.tip_button);
      if (tipButton == null) {
        id = R.id.tip_button;
        break missingId;
      }
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, R.id.tip_layout);
      if (tipLayout == null) {
        id = R.id.tip_layout;
        break missingId;
      }
      // Last check; reaching the return below means all forty lookups succeeded.
      TextView tipTextView = ViewBindings.findChildViewById(rootView, R.id.tipTextView);
      if (tipTextView == null) {
        id = R.id.tipTextView;
        break missingId;
      }
      // drawerLayout and the first argument are the same root object, cast twice; the remaining
      // arguments follow the constructor's order one for one.
      return new HomeBinding((DrawerLayout) rootView, a1cUnits, basalInsulinLayout, btnFreeStyle,
          cgmDelta, cgmName, cgmTime, cgmTrend, cgmchart, chartbox, chatbotCompose, closeTip,
          container, donutLenta, donutRapida, drawerLayout, flipper, hba1c, hba1cImageview,
          hba1cLayout, headerFreestyle, konfettiView, lastCgm, lastControl, lastControlUnits,
          lentaConsumed, llCharts, llData, llToday, mediaHoy, mediaHoyUnits, medications, navList,
          notShowMoreButton, progressBar16, rapidaConsumed, rapidaInsulinLayout, scrollView,
          swipeContainer, tipButton, tipLayout, tipTextView);
    }
    // The String missingId lives in a separate namespace from the label of the same name, so the
    // two do not clash; getResourceName turns the id into a form like
    // com.lorlemex.android:id/flipper.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's resource name, so the failing id can be
    // read from the message without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
