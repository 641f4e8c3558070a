/*
 * Binds the views of an inflated layout onto fields of a NewControlActivity and routes clicks from
 * five views to its handler methods. The constructor looks up every id in the source view with
 * Butter Knife's required-lookup helpers, which throw when an id is absent or the view has the
 * wrong type. The layout must therefore contain each id before the binding is created. Views that
 * carry a click handler are also kept in fields of this class, and unbind drops only the target
 * reference.
 */
package com.ui.activities;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewControlActivity_ViewBinding implements Unbinder {
  private NewControlActivity target;

  /**
   * Each of these five fields holds the view that received a click listener in the constructor;
   * the view is kept here after the lookup ends.
   */
  private View calculateInsulinaView;

  private View addMenuView;

  private View similarTestView;

  private View saveView;

  private View moreOptionsView;

  /**
   * Must run on the UI thread, as the annotation requires. Each quoted description names the
   * field, the method or both, and appears in the exception message when that id is missing from
   * source.
   */
  @UiThread
  public NewControlActivity_ViewBinding(NewControlActivity target, View source) {
    this.target = target;

    View view;
    // Only the toolbar id comes from the imported R; every other id is qualified with
    // com.lorlemex.android.R.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCandadoImageView = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.candado, "field 'mCandadoImageView'", ImageView.class);
    target.mFreeStyleTextView = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.sensor, "field 'mFreeStyleTextView'", TextView.class);
    target.mTrendImageView = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.trend, "field 'mTrendImageView'", ImageView.class);
    target.mSpinnerIngesta = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.spnCategoria, "field 'mSpinnerIngesta'", Spinner.class);
    target.mLayoutInsulinas = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llInsulinas, "field 'mLayoutInsulinas'", LinearLayout.class);
    target.mLayoutPills = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.trpills, "field 'mLayoutPills'", LinearLayout.class);
    target.mLayoutAcetona = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llAcetona, "field 'mLayoutAcetona'", LinearLayout.class);
    target.mLayoutPeso = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llPeso, "field 'mLayoutPeso'", LinearLayout.class);
    target.mLayoutTension = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llTension, "field 'mLayoutTension'", LinearLayout.class);
    target.mLayoutGlucosa = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llGlucosa, "field 'mLayoutGlucosa'", LinearLayout.class);
    // A view that is both a field and a click target is found once without a type and then cast
    // separately. If the id is missing, the error names both the field and calculaInsulina; if the
    // type is wrong, the cast error names only the field.
    view = Utils.findRequiredView(source, com.lorlemex.android.R.id.calculateInsulinaButton, "field 'mCalculInsulinaButton' and method 'calculaInsulina'");
    target.mCalculInsulinaButton = Utils.castView(view, com.lorlemex.android.R.id.calculateInsulinaButton, "field 'mCalculInsulinaButton'", Button.class);
    calculateInsulinaView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending. A quick double tap therefore calls calculaInsulina once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculaInsulina();
      }
    });
    // These inputs must be SDEditText or a subclass of it. A plain EditText with the same id makes
    // findRequiredViewAsType throw during binding.
    target.mEditTextGlucosa = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Glucosa, "field 'mEditTextGlucosa'", SDEditText.class);
    target.mEditTextHidratos = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Hidratos, "field 'mEditTextHidratos'", SDEditText.class);
    target.mSpinnerReminder = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.spinnerReminder, "field 'mSpinnerReminder'", Spinner.class);
    target.mSpinnerCuando = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.spnCuando, "field 'mSpinnerCuando'", Spinner.class);
    target.mSpinnerEjercicio = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.spnEjercicio, "field 'mSpinnerEjercicio'", Spinner.class);
    // Same two-step lookup as the insulin button: moreOptionsButton becomes a Button field and
    // also sends its clicks to clickMoreOptions.
    view = Utils.findRequiredView(source, com.lorlemex.android.R.id.moreOptionsButton, "field 'mMoreOptionsButton' and method 'clickMoreOptions'");
    target.mMoreOptionsButton = Utils.castView(view, com.lorlemex.android.R.id.moreOptionsButton, "field 'mMoreOptionsButton'", Button.class);
    moreOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMoreOptions();
      }
    });
    target.mReminderLayout = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.reminderLayout, "field 'mReminderLayout'", LinearLayout.class);
    target.mEjercicioLayout = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llEjercicio, "field 'mEjercicioLayout'", LinearLayout.class);
    target.mHidratosLayout = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llHidratos, "field 'mHidratosLayout'", LinearLayout.class);
    target.mHba1cLayout = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.llhba1c, "field 'mHba1cLayout'", LinearLayout.class);
    target.mAddMealLayout = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.add_meal_layout, "field 'mAddMealLayout'", LinearLayout.class);
    target.mHba1cEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.hba1c, "field 'mHba1cEditText'", SDEditText.class);
    target.mInsulinaEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Insulina, "field 'mInsulinaEditText'", SDEditText.class);
    target.mInsulinaLentaEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Insulina_lenta, "field 'mInsulinaLentaEditText'", SDEditText.class);
    target.mAcetonaEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Acetona, "field 'mAcetonaEditText'", SDEditText.class);
    target.mPesoEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Peso, "field 'mPesoEditText'", SDEditText.class);
    target.mTensionAltaEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Tension_alta, "field 'mTensionAltaEditText'", SDEditText.class);
    target.mTensionBajaEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Tension_baja, "field 'mTensionBajaEditText'", SDEditText.class);
    target.mPastillasEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.Pastillas, "field 'mPastillasEditText'", SDEditText.class);
    target.mMoreOptionsLayout = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.moreOptionsLayout, "field 'mMoreOptionsLayout'", LinearLayout.class);
    target.mFechaButton = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.btnFecha, "field 'mFechaButton'", Button.class);
    target.mHoraButton = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.btnHora, "field 'mHoraButton'", Button.class);
    // Unlike the other inputs, the comments field is typed as a plain EditText, so any EditText
    // subclass in the layout satisfies it.
    target.mComentariosEditText = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.comentarios, "field 'mComentariosEditText'", EditText.class);
    // saveButton, addmenu and similarTestButton have no field on the target. They are looked up
    // only to attach a listener, so a missing id fails with a message naming just the method.
    view = Utils.findRequiredView(source, com.lorlemex.android.R.id.saveButton, "method 'saveControl'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveControl();
      }
    });
    view = Utils.findRequiredView(source, com.lorlemex.android.R.id.addmenu, "method 'addMenu'");
    addMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMenu();
      }
    });
    // This is the last lookup; once the constructor returns, every field and all five listeners
    // are in place.
    view = Utils.findRequiredView(source, com.lorlemex.android.R.id.similarTestButton, "method 'similarTests'");
    similarTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.similarTests();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException. The target's view
    // fields are left as they were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
