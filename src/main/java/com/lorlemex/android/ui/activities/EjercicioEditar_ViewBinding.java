/*
 * The constructor looks up each annotated view by id under the root, stores it in the matching
 * EjercicioEditar field, and gives the seven activity icons debounced click listeners that call
 * the target's click method. Those seven icon views are also kept here, so unbind can detach their
 * listeners after it has nulled every target field. unbind may run once; this.target doubles as
 * the flag that it has not run yet.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds EjercicioEditar's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class EjercicioEditar_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private EjercicioEditar target;

  /**
   * Held only so unbind can remove the listener; each clickable icon has one such field.
   */
  private View caminarView;

  private View bicicletaView;

  private View runningView;

  private View natacionView;

  private View bailarView;

  private View meditacionView;

  private View otroView;

  @UiThread
  public EjercicioEditar_ViewBinding(EjercicioEditar target) {
    // Uses the window's decor view as root, so it finds views only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EjercicioEditar_ViewBinding(final EjercicioEditar target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is both stored in the field and given
    // the listener.
    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view has another
    // type, so a mismatched layout fails here, at bind time, not later on first use.
    target.mFecha = Utils.findRequiredViewAsType(source, R.id.fecha, "field 'mFecha'", TextView.class);
    target.mDuracion = Utils.findRequiredViewAsType(source, R.id.duracion, "field 'mDuracion'", TextView.class);
    target.mRealizado = Utils.findRequiredViewAsType(source, R.id.realizado, "field 'mRealizado'", Switch.class);
    target.mTipFuerza = Utils.findRequiredViewAsType(source, R.id.tip_fuerza, "field 'mTipFuerza'", LinearLayout.class);
    // Found and cast in two steps so the View reference is kept; the description names both the
    // field and the click method for the error message.
    target.mCaminar = Utils.castView(view = Utils.findRequiredView(source, R.id.caminar, "field 'mCaminar' and method 'clickCaminar'"), R.id.caminar, "field 'mCaminar'", ImageView.class);
    caminarView = view;
    // A click that arrives while an earlier debounced click is still pending is dropped, so one
    // quick double tap calls clickCaminar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured from the constructor parameter, not this.target, so it does
        // not depend on that field.
        target.clickCaminar();
      }
    });
    target.mBicicleta = Utils.castView(view = Utils.findRequiredView(source, R.id.bicicleta, "field 'mBicicleta' and method 'clickBicicleta'"), R.id.bicicleta, "field 'mBicicleta'", ImageView.class);
    bicicletaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBicicleta();
      }
    });
    target.mRunning = Utils.castView(view = Utils.findRequiredView(source, R.id.running, "field 'mRunning' and method 'clickRunning'"), R.id.running, "field 'mRunning'", ImageView.class);
    runningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRunning();
      }
    });
    target.mNatacion = Utils.castView(view = Utils.findRequiredView(source, R.id.natacion, "field 'mNatacion' and method 'clickNatacion'"), R.id.natacion, "field 'mNatacion'", ImageView.class);
    natacionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNatacion();
      }
    });
    target.mBailar = Utils.castView(view = Utils.findRequiredView(source, R.id.bailar, "field 'mBailar' and method 'clickBailar'"), R.id.bailar, "field 'mBailar'", ImageView.class);
    bailarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBailar();
      }
    });
    target.mMeditacion = Utils.castView(view = Utils.findRequiredView(source, R.id.meditacion, "field 'mMeditacion' and method 'clickMeditacion'"), R.id.meditacion, "field 'mMeditacion'", ImageView.class);
    meditacionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMeditacion();
      }
    });
    target.mOtro = Utils.castView(view = Utils.findRequiredView(source, R.id.otro, "field 'mOtro' and method 'clickOtro'"), R.id.otro, "field 'mOtro'", ImageView.class);
    otroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOtro();
      }
    });
    // Titles are bound without listeners, so no View is kept for them.
    target.mCaminar_title = Utils.findRequiredViewAsType(source, R.id.caminar_title, "field 'mCaminar_title'", TextView.class);
    target.mBicicleta_title = Utils.findRequiredViewAsType(source, R.id.bicicleta_title, "field 'mBicicleta_title'", TextView.class);
    target.mRunning_title = Utils.findRequiredViewAsType(source, R.id.running_title, "field 'mRunning_title'", TextView.class);
    target.mNatacion_title = Utils.findRequiredViewAsType(source, R.id.natacion_title, "field 'mNatacion_title'", TextView.class);
    target.mBailar_title = Utils.findRequiredViewAsType(source, R.id.bailar_title, "field 'mBailar_title'", TextView.class);
    target.mMeditacion_title = Utils.findRequiredViewAsType(source, R.id.meditacion_title, "field 'mMeditacion_title'", TextView.class);
    target.mOtro_title = Utils.findRequiredViewAsType(source, R.id.otro_title, "field 'mOtro_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EjercicioEditar target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    target.mFecha = null;
    target.mDuracion = null;
    target.mRealizado = null;
    target.mTipFuerza = null;
    target.mCaminar = null;
    target.mBicicleta = null;
    target.mRunning = null;
    target.mNatacion = null;
    target.mBailar = null;
    target.mMeditacion = null;
    target.mOtro = null;
    target.mCaminar_title = null;
    target.mBicicleta_title = null;
    target.mRunning_title = null;
    target.mNatacion_title = null;
    target.mBailar_title = null;
    target.mMeditacion_title = null;
    target.mOtro_title = null;

    // Removing each listener drops the anonymous class that holds the activity, so views outliving
    // the screen do not keep it alive.
    caminarView.setOnClickListener(null);
    caminarView = null;
    bicicletaView.setOnClickListener(null);
    bicicletaView = null;
    runningView.setOnClickListener(null);
    runningView = null;
    natacionView.setOnClickListener(null);
    natacionView = null;
    bailarView.setOnClickListener(null);
    bailarView = null;
    meditacionView.setOnClickListener(null);
    meditacionView = null;
    otroView.setOnClickListener(null);
    otroView = null;
  }
}
