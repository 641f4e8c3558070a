/*
 * Connects ProfileFragment to its inflated layout for ButterKnife. The constructor looks up each
 * required view by id and casts it into the fragment's field. For views that take clicks it also
 * installs a DebouncingOnClickListener that calls the matching fragment method. unbind undoes this
 * by clearing the fields and listeners, and it may run only once per instance.
 */
package com.ui.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private ProfileFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View viewDateBirth;

  private View viewGender;

  private View viewWeight;

  private View viewHeight;

  private View viewCountry;

  private View viewComunidad;

  private View viewDebut;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The view must exist in the layout with the expected type; the string names the field in the
    // error raised when it does not.
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mLastNameEt = Utils.findRequiredViewAsType(source, R.id.lastname_et, "field 'mLastNameEt'", EditText.class);
    // Views that also take clicks are handled in steps: find the view once, cast it into the
    // field, keep it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.date_birth_tv, "field 'mDateBirthlTv' and method 'setDateBirth'");
    target.mDateBirthlTv = Utils.castView(view, R.id.date_birth_tv, "field 'mDateBirthlTv'", TextView.class);
    viewDateBirth = view;
    // Taps that come in quick succession are collapsed into one call, so a double tap opens a
    // single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDateBirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv, "field 'mGenderTv' and method 'setGender'");
    target.mGenderTv = Utils.castView(view, R.id.gender_tv, "field 'mGenderTv'", TextView.class);
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_tv, "field 'mWeightTv' and method 'setWeight'");
    target.mWeightTv = Utils.castView(view, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    viewWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.height_tv, "field 'mHeightTv' and method 'setHeight'");
    target.mHeightTv = Utils.castView(view, R.id.height_tv, "field 'mHeightTv'", TextView.class);
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setHeight();
      }
    });
    // Views without a click handler are only looked up and assigned.
    target.mBodyMassTv = Utils.findRequiredViewAsType(source, R.id.body_mass_tv, "field 'mBodyMassTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_tv, "field 'mCountryTv' and method 'setCountryTv'");
    target.mCountryTv = Utils.castView(view, R.id.country_tv, "field 'mCountryTv'", TextView.class);
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCountryTv();
      }
    });
    target.mPostalCodeEt = Utils.findRequiredViewAsType(source, R.id.postal_code_et, "field 'mPostalCodeEt'", EditText.class);
    target.mComunidadLayout = Utils.findRequiredViewAsType(source, R.id.llComunidad, "field 'mComunidadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comunidad_tv, "field 'mComunidadTv' and method 'setComunidadTv'");
    target.mComunidadTv = Utils.castView(view, R.id.comunidad_tv, "field 'mComunidadTv'", TextView.class);
    viewComunidad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setComunidadTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.debut_button, "field 'debutButton' and method 'onClickDebutDiabetes'");
    target.debutButton = Utils.castView(view, R.id.debut_button, "field 'debutButton'", Button.class);
    viewDebut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDebutDiabetes();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call is rejected, which is why ProfileFragment nulls its Unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the destroyed view hierarchy be released while the fragment
    // itself lives on.
    target.mEmailEt = null;
    target.mNameEt = null;
    target.mLastNameEt = null;
    target.mDateBirthlTv = null;
    target.mGenderTv = null;
    target.mWeightTv = null;
    target.mHeightTv = null;
    target.mBodyMassTv = null;
    target.mCountryTv = null;
    target.mPostalCodeEt = null;
    target.mComunidadLayout = null;
    target.mComunidadTv = null;
    target.debutButton = null;

    // Removing each listener drops the view's reference back to the fragment held through target.
    viewDateBirth.setOnClickListener(null);
    viewDateBirth = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewWeight.setOnClickListener(null);
    viewWeight = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewComunidad.setOnClickListener(null);
    viewComunidad = null;
    viewDebut.setOnClickListener(null);
    viewDebut = null;
  }
}
