/*
 * Shows a day-grouped list of glucose and medication log entries in a RecyclerView, where each
 * position is either a day header (type 0) or a single record (type 1), as reported by
 * ListItem.getType. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. Headers get a weekday, a date and a coloured glucose average. Record rows show or hide one
 * block per measured value and convert units according to the shared Config. Medication names come
 * from the insulin and pill lists passed in, and edit, delete and photo taps go to the
 * OnControlEditDeleteListener. The single open edit panel is tracked in mEditionPosition, which
 * the edit and close icons change and updateLogs resets.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.Medicacion;
import com.lorlemex.android.interfaces.OnControlEditDeleteListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class MyLogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a mix of HeaderItem and Control objects; each element's getType decides both its view
     * type and which cast onBindViewHolder applies to it.
     */
    private List<ListItem> items = Collections.emptyList();
    private Context mContext;
    private Config mConfig;
    /**
     * Insulin entries, searched by the rapid and slow insulin type ids to label those blocks; the
     * constructor argument replaces this initial list.
     */
    private List<Medicacion> mInsulinasDatabase = new ArrayList<>();
    /**
     * Pill entries, searched by the pill type id to label the pills block.
     */
    private List<Medicacion> mPastillasDatabase;
    /**
     * When true, headers show the full localized date and hide the glucose average.
     */
    private boolean mIsFiltered = false;
    /**
     * The adapter position whose edit panel is open, or -1 when no panel is open; after a rebind
     * only that one row shows mEditionLayout.
     */
    private int mEditionPosition = -1;
    private OnControlEditDeleteListener mEditControlListener;

    /**
     * Refills the current list object in place rather than swapping the reference, sets the filter
     * mode and redraws every row. The open edit panel is closed because old positions may no
     * longer point to the same records.
     */
    public void updateLogs(List<ListItem> controles, boolean isFiltered) {
        items.clear();
        items.addAll(controles);
        mIsFiltered = isFiltered;
        notifyDataSetChanged();
        // Rows are rebound on a later layout pass rather than inside notifyDataSetChanged, so they
        // still see the -1.
        mEditionPosition = -1;
    }

    /**
     * The items list is kept by reference, so updateLogs later clears and refills this same list
     * object.
     */
    public MyLogsAdapter(List<ListItem> items,
                         List<Medicacion> InsulinasDatabase,
                         List<Medicacion> PastillasDatabase,
                         Context context,
                         Config config,
                         OnControlEditDeleteListener editControlListener) {
        this.items = items;
        mContext = context;
        mConfig = config;
        mInsulinasDatabase = InsulinasDatabase;
        mPastillasDatabase = PastillasDatabase;
        mEditControlListener = editControlListener;
    }

    /**
     * View type 0 gets the day header layout and 1 gets the log cell; any other type reported by
     * an item throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(R.layout.header_log, parent, false));

            case 1:
                View v = inflater.inflate(R.layout.log_cell, parent, false);
                return new ControlViewHolder(v);
        }

        throw new IllegalStateException("unsupported item type");
    }

    /**
     * Chooses the branch by the item's own type rather than by the holder's class, so the casts
     * below rely on getItemViewType and onCreateViewHolder agreeing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        float glucosaValue;
        // getGlucosa() serves twice: as an index into glucosa_array for the unit label, and below
        // as a switch where 0 shows whole numbers and any other value shows the Utils.convertmmol
        // result with one decimal.
        String glucosaUnit = mContext.getResources().getStringArray(R.array.glucosa_array)[mConfig.getGlucosa()];
        // Indexed by Calendar.DAY_OF_WEEK minus one; since Calendar.SUNDAY is 1, index 0 must be
        // Sunday and the array needs seven entries.
        String[] dayOfTheWeek = mContext.getResources().getStringArray(R.array.days_of_week);
        SimpleDateFormat format;
        Calendar cal = Calendar.getInstance();
        final Control control;

        switch (type) {
            case 0:
                final HeaderItem header = (HeaderItem) items.get(position);
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // Header day keys are parsed as yyyyMMdd. A string that fails to parse only prints
                // the stack trace and leaves the date text the holder already had.
                format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                Date date;
                try {
                    date = format.parse(header.getDay());
                    cal.setTime(date);
                    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(mContext);
                    // In filtered mode the header shows the weekday plus the device's short date
                    // format; otherwise it shows the weekday plus the two-digit day of the month.
                    if (mIsFiltered) {
                        headerHolder.mDateTv.setText(dayOfTheWeek[cal.get(Calendar.DAY_OF_WEEK) - 1] + " " + dateFormat.format(date));
                    } else {
                        headerHolder.mDateTv.setText(dayOfTheWeek[cal.get(Calendar.DAY_OF_WEEK) - 1] + " " + android.text.format.DateFormat.format("dd", date));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The average stays in the stored unit: it is converted only for display, and the
                // threshold comparisons below use the raw value.
                glucosaValue = header.getAvgGlucose();
                String avgGlucosa;
                if (mConfig.getGlucosa() == 0) {
                    avgGlucosa = String.valueOf(Math.round(glucosaValue));
                } else {
                    avgGlucosa = String.format("%.1f", Utils.convertmmol(glucosaValue));
                }

                // A zero or negative average, or any filtered list, hides the text with INVISIBLE,
                // so the header keeps its space.
                if (glucosaValue > 0 && mIsFiltered == false) {
                    headerHolder.mAvgTv.setVisibility(VISIBLE);
                    // Example with gl_alta 180 and gl_baja 70: an average of 180 shows as high
                    // because the test is >=, 69.9 shows as low, and 70 through 179.9 shows green.
                    if (glucosaValue >= mConfig.getGl_alta()) {
                        headerHolder.mAvgTv.setTextColor(mContext.getResources().getColor(R.color.glucose_high));
                    } else {
                        if (glucosaValue < mConfig.getGl_baja()) {
                            headerHolder.mAvgTv.setTextColor(mContext.getResources().getColor(R.color.glucose_low));
                        } else {
                            headerHolder.mAvgTv.setTextColor(mContext.getResources().getColor(R.color.glucose_green));
                        }
                    }
                    // glucosamedia_str is a format string that takes the average text, and the
                    // unit is appended after it.
                    headerHolder.mAvgTv.setText(String.format(mContext.getString(R.string.glucosamedia_str), avgGlucosa) + " " + glucosaUnit);

                } else {
                    headerHolder.mAvgTv.setVisibility(INVISIBLE);
                }
                break;

            case 1:
                control = (Control) items.get(position);
                final ControlViewHolder controlHolder = (ControlViewHolder) holder;
                controlHolder.mHourTv.setText(control.getChora());

                // Only positive glucose values show this block, and the text and colours below are
                // set only in that case.
                controlHolder.mGlucoseLayout.setVisibility(control.getGlucosa() > 0 ? VISIBLE : GONE);


                if (control.getGlucosa() > 0) {
                    if (mConfig.getGlucosa() == 0) {
                        controlHolder.mGlucoseTv.setText(String.valueOf(Math.round(control.getGlucosa())));
                    } else {
                        controlHolder.mGlucoseTv.setText(String.format("%.1f", Utils.convertmmol(control.getGlucosa())));
                    }
                    controlHolder.mUnitsGlucoseTv.setText(glucosaUnit);
                    // The meter icon shows only when auto equals "S"; INVISIBLE keeps its space.
                    controlHolder.mGlucometerIv.setVisibility(control.getAuto().equals("S") ? View.VISIBLE : View.INVISIBLE);

                    // Any cuando other than 0 or -1 is compared against the post thresholds
                    // gl_post and gl_post_baja; 0 and -1 use gl_alta and gl_baja.
                    if (0 != control.getCuando() && -1 != control.getCuando()) {
                        // High means strictly greater here. For example, with gl_post 180 a
                        // reading of exactly 180 is not high, and it turns green if it is at least
                        // gl_post_baja.
                        if (control.getGlucosa() > mConfig.getGl_post()) {
                            controlHolder.mGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_high));
                            controlHolder.mUnitsGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_high));
                            controlHolder.mGlucosaBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_red_bkg));
                            controlHolder.mGlucometerIv.setImageResource(R.drawable.ic_glucometro_red);
                        } else {
                            if (control.getGlucosa() < mConfig.getGl_post_baja() && control.getGlucosa() > 0) {
                                controlHolder.mGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_low));
                                controlHolder.mUnitsGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_low));
                                controlHolder.mGlucosaBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_blue_bkg));
                                controlHolder.mGlucometerIv.setImageResource(R.drawable.ic_glucometro_blue);
                            } else {
                                controlHolder.mGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_green));
                                controlHolder.mUnitsGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_green));
                                controlHolder.mGlucosaBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_green_glucose_bkg));
                                controlHolder.mGlucometerIv.setImageResource(R.drawable.ic_glucometro_green);
                            }
                        }
                    } else {
                        // The same three-way split with the general thresholds: above gl_alta is
                        // red, below gl_baja is blue, otherwise green. Each case sets the text
                        // colour, unit colour, background and meter icon together.
                        if (control.getGlucosa() > mConfig.getGl_alta()) {
                            controlHolder.mGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_high));
                            controlHolder.mUnitsGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_high));
                            controlHolder.mGlucosaBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_red_bkg));
                            controlHolder.mGlucometerIv.setImageResource(R.drawable.ic_glucometro_red);
                        } else {
                            if (control.getGlucosa() < mConfig.getGl_baja()) {
                                controlHolder.mGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_low));
                                controlHolder.mUnitsGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_low));
                                controlHolder.mGlucosaBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_blue_bkg));
                                controlHolder.mGlucometerIv.setImageResource(R.drawable.ic_glucometro_blue);
                            } else {
                                controlHolder.mGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_green));
                                controlHolder.mUnitsGlucoseTv.setTextColor(mContext.getResources().getColor(R.color.glucose_green));
                                controlHolder.mGlucosaBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_green_glucose_bkg));
                                controlHolder.mGlucometerIv.setImageResource(R.drawable.ic_glucometro_green);
                            }
                        }
                    }

                }
                int i;

                // The nine values are collected only to count how many are positive when the entry
                // has no ingesta category. Blood pressure takes one slot, holding the sum of both
                // readings.
                float[] values = new float[9];
                values[0] = control.getHidratos();
                values[1] = control.getRapida();
                values[2] = control.getLenta();
                values[3] = control.getDuracion();
                values[4] = control.getPastillas();
                values[5] = control.getPeso();
                values[6] = control.getHba1c();
                values[7] = control.getTension_alta() + control.getTension_baja();
                values[8] = control.getAcetona();

                // Carbohydrates are hidden when zero. Config ch 0 shows whole grams, floored;
                // otherwise it shows hidratos divided by getRatioserving with one decimal, so 45
                // with a ratio of 15 shows 3.0 u.
                controlHolder.mChLayout.setVisibility(control.getHidratos() != 0 ? VISIBLE : GONE);
                if (mConfig.getCh() == 0) {
                    controlHolder.mChTv.setText(String.valueOf((int) Math.floor(control.getHidratos())));
                } else {
                    controlHolder.mChTv.setText(String.format("%.1f", control.getHidratos() / mConfig.getRatioserving()));
                }
                controlHolder.mUnitsChTv.setText(mConfig.getCh() == 0 ? "g" : "u");

                // Cleared first because holders are recycled. Each non-zero block below then
                // overwrites it, so the last one present wins, in this order: rapid, slow,
                // exercise duration, pills, weight, HbA1c, blood pressure, acetone, and finally
                // the ingesta category or the mixed label.
                controlHolder.mMealTv.setText("");
                String medicacionname = "";
                if (control.getRapida() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.fast_insuline));
                    // An empty name from the lookup hides the insulin icon and name but keeps the
                    // amount block.
                    medicacionname = Utils.getMedicacionName(mInsulinasDatabase, control.getInsulina_rapida_tipo());
                    controlHolder.rapidaname.setText(medicacionname);
                }
                controlHolder.mRapidLayout.setVisibility(control.getRapida() != 0 ? VISIBLE : GONE);
                controlHolder.rapida.setVisibility(medicacionname.equals("") || control.getRapida() == 0 ? GONE : VISIBLE);
                controlHolder.rapidaname.setVisibility(medicacionname.equals("") || control.getRapida() == 0 ? GONE : VISIBLE);

                // Reset to the normal tag on every bind, so a priming label from a recycled row
                // does not stay.
                controlHolder.mRapidTagTv.setText(R.string.rapida);
                // -9999 is tested before the general negative case because it is also negative; it
                // gets the red border and a single symbol character instead of a number. Other
                // negative amounts show the priming tag with no amount. A zero amount changes
                // nothing here because the block is GONE.
                if (control.getRapida() > 0) {
                    controlHolder.borderRapida.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_purple_bkg));
                    // With insulin_decimal 0 the amount is floored to whole units, so 4.5 shows 4;
                    // otherwise it shows one decimal, 4.5.
                    controlHolder.mRapidTv.setText(mConfig.getInsulin_decimal() == 0 ? String.valueOf((int) Math.floor(control.getRapida())) : String.format("%.1f", control.getRapida()));
                } else if (control.getRapida() == -9999) {
                    controlHolder.borderRapida.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_purple_bkg_red));
                    controlHolder.mRapidTv.setText(new String(Character.toChars(0x26a0)));
                } else if (control.getRapida() < 0) {
                    controlHolder.borderRapida.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_purple_bkg));
                    controlHolder.mRapidTagTv.setText(R.string.priming);
                    controlHolder.mRapidTv.setText("");
                }


                medicacionname = "";
                if (control.getLenta() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.slow_insuline));
                    medicacionname = Utils.getMedicacionName(mInsulinasDatabase, control.getInsulina_lenta_tipo());
                    controlHolder.lentaname.setText(medicacionname);
                }
                controlHolder.mBasalLayout.setVisibility(control.getLenta() != 0 ? VISIBLE : GONE);
                controlHolder.lenta.setVisibility(medicacionname.equals("") || control.getLenta() == 0 ? GONE : VISIBLE);
                controlHolder.lentaname.setVisibility(medicacionname.equals("") || control.getLenta() == 0 ? GONE : VISIBLE);

                controlHolder.mBasalTagTv.setText(R.string.lenta);
                if (control.getLenta() > 0) {
                    // The whole-unit display takes the integer part of the absolute value, which
                    // for a positive amount is plain truncation, so 12.7 shows 12.
                    controlHolder.mBasalTv.setText(mConfig.getInsulin_decimal() == 0 ? String.valueOf((int) Math.abs(control.getLenta())) : String.format("%.1f", control.getLenta()));
                    controlHolder.borderLenta.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_purple_bkg));
                } else if (control.getLenta() == -9999) {
                    controlHolder.mBasalTv.setText(new String(Character.toChars(0x26a0)));
                    controlHolder.borderLenta.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_purple_bkg_red));
                } else if (control.getLenta() < 0) {
                    controlHolder.mBasalTagTv.setText(R.string.priming);
                    controlHolder.borderLenta.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_purple_bkg));
                    controlHolder.mBasalTv.setText("");
                }


                // The block's visibility follows the ejercicio intensity code while its number
                // shows duracion. The row label further below also follows duracion.
                controlHolder.mExerciseLayout.setVisibility(control.getEjercicio() != 0 ? VISIBLE : GONE);
                controlHolder.mExerciseTv.setText(String.valueOf(control.getDuracion()));

                String strEjercicio = "";
                // Intensity codes 1 and 2 map to light, 3 to moderate, and 5 and 6 to intense; any
                // other code, such as 4, leaves the label empty.
                switch (control.getEjercicio()) {
                    case 1:
                    case 2:
                        strEjercicio = mContext.getResources().getString(R.string.light_);
                        break;
                    case 3:
                        strEjercicio = mContext.getResources().getString(R.string.moderate_);
                        break;
                    case 5:
                    case 6:
                        strEjercicio = mContext.getResources().getString(R.string.intense_);
                        break;
                }

                controlHolder.mTypeExerciseTv.setText(strEjercicio);

                if (control.getDuracion() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.exercise));
                }

                controlHolder.mPillsLayout.setVisibility(control.getPastillas() != 0 ? VISIBLE : GONE);
                // Stays null unless a non-zero pill count triggers the lookup, so the visibility
                // checks test for null as well as for empty.
                String pastillaname = null;
                if (control.getPastillas() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.pills));
                    pastillaname = Utils.getMedicacionName(mPastillasDatabase, control.getPastillas_tipo());
                    controlHolder.pillsname.setText(pastillaname);
                }
                controlHolder.pillsname.setVisibility(pastillaname == null || pastillaname.equals("") || control.getPastillas() == 0 ? GONE : VISIBLE);
                controlHolder.pills.setVisibility(pastillaname == null || pastillaname.equals("") || control.getPastillas() == 0 ? GONE : VISIBLE);

                controlHolder.mPillsTv.setText(String.valueOf(control.getPastillas()));

                // The extras strip shows when there is any comment, tag or state text, or when any
                // of the four image slots is non-null and not the literal string "null". Comments,
                // tags and states must be non-null for these equals calls.
                if (!(control.getComentarios().equals("")) || !(control.getTags().equals("")) || !(control.getEstados().equals("")) ||
                        (control.getImg1() != null && !(control.getImg1().equals("null"))) || (control.getImg2() != null && !(control.getImg2().equals("null"))) ||
                        (control.getImg3() != null && !(control.getImg3().equals("null"))) || (control.getImg4() != null && !(control.getImg4().equals("null")))) {
                    controlHolder.mMoreOptionsLayout.setVisibility(VISIBLE);

                    controlHolder.mCommentsIv.setVisibility(!(control.getComentarios().equals("")) ? VISIBLE : GONE);
                    controlHolder.mTagsIv.setVisibility(!(control.getTags().equals("")) ? VISIBLE : GONE);
                    controlHolder.mEmotionsIv.setVisibility(!(control.getEstados().equals("")) ? VISIBLE : GONE);

                    controlHolder.mPhotoIv.setVisibility((control.getImg1() != null && !(control.getImg1().equals("null"))) || (control.getImg2() != null && !(control.getImg2().equals("null"))) ||
                            (control.getImg3() != null && !(control.getImg3().equals("null"))) || (control.getImg4() != null && !(control.getImg4().equals("null"))) ? VISIBLE : GONE);

                    // Tapping the strip passes index 0 and the record to clickPhoto, whichever
                    // icons are showing.
                    controlHolder.mMoreOptionsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEditControlListener.clickPhoto(0, control);

                        }
                    });
                } else {
                    controlHolder.mMoreOptionsLayout.setVisibility(GONE);
                }


                // Only the row at mEditionPosition shows the edit panel. Every other row hides it,
                // which also closes any panel left open on a recycled holder.
                if (position != mEditionPosition) {
                    controlHolder.mEditionLayout.setVisibility(GONE);
                } else {
                    controlHolder.mEditionLayout.setVisibility(VISIBLE);
                }

                // Opening a panel records the position captured at bind time and rebinds the whole
                // list, so a panel open on another row is hidden at the next bind.
                controlHolder.mEditIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controlHolder.mEditionLayout.setVisibility(VISIBLE);
                        mEditionPosition = position;
                        notifyDataSetChanged();

                    }
                });


                // Closing sets -1 and rebinds, so no row shows the panel.
                controlHolder.mCloseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controlHolder.mEditionLayout.setVisibility(GONE);
                        mEditionPosition = -1;
                        notifyDataSetChanged();
                    }
                });


                // Delete and edit pass the record bound at this time to the listener; the adapter
                // itself neither removes nor changes the item.
                controlHolder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEditControlListener.deleteRecord(control);
                    }
                });

                controlHolder.mEditImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEditControlListener.editRecord(control);
                    }
                });


                controlHolder.mWeightLayout.setVisibility(control.getPeso() != 0 ? VISIBLE : GONE);
                String peso;
                // kgs 0 shows the stored weight as it is; any other value converts it with
                // Utils.kg2pound. The unit label comes from kgs_array at the same index.
                if (mConfig.getKgs() == 0) {
                    peso = String.valueOf(control.getPeso());
                } else {
                    peso = String.valueOf((float) Utils.kg2pound(control.getPeso()));
                }
                controlHolder.mWeightTv.setText(peso);
                controlHolder.mUnitsWeightTv.setText(mContext.getResources().getStringArray(R.array.kgs_array)[mConfig.getKgs()]);

                if (control.getPeso() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.weight));
                }


                controlHolder.mA1cLayout.setVisibility(control.getHba1c() != 0 ? VISIBLE : GONE);
                // HbA1c is converted with Utils.a1c2mmol and shown with the mmol label when the
                // country is GB or the glucose unit setting is 1; otherwise the stored value is
                // shown with a percent sign.
                if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
                    controlHolder.mA1cTv.setText(String.valueOf(Utils.a1c2mmol(control.getHba1c())));
                    controlHolder.mUnitsA1c.setText(mContext.getString(R.string.boarding_mmol));
                } else {
                    controlHolder.mA1cTv.setText(String.valueOf(control.getHba1c()));
                    controlHolder.mUnitsA1c.setText("%");
                }

                if (control.getHba1c() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.hba1c));
                }


                controlHolder.mBloodPressureLayout.setVisibility(control.getTension_alta() != 0 || control.getTension_baja() != 0 ? VISIBLE : GONE);

                // A zero tension_alta gives just "-". Otherwise the text is the rounded
                // tension_alta, a slash, and the rounded tension_baja or "-" if that is zero. So
                // 120 and 0 show 120/-, while 0 and 80 show only -.
                controlHolder.mBloodPressureTv.setText(control.getTension_alta() == 0 ? "-" : Math.round(control.getTension_alta()) + "/" + (control.getTension_baja() == 0 ? "-" : Math.round(control.getTension_baja())));
                controlHolder.mBpm.setText(String.valueOf(Math.round(control.getBpm())));


                if (control.getTension_alta() != 0 || control.getTension_baja() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.bloodpressure));
                }


                controlHolder.mCetonaLayout.setVisibility(control.getAcetona() != 0 ? VISIBLE : GONE);
                controlHolder.mCetonaTv.setText(String.valueOf(control.getAcetona()));

                if (control.getAcetona() != 0) {
                    controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.acetone));
                }

                // Ingesta indexes categories_array, so it must be within that array's bounds.
                // Values below 6 also show the when text, indexed by cuando. A cuando of -1 clears
                // that text.
                if (control.getIngesta() != -1) {
                    String[] categoriesArray = mContext.getResources().getStringArray(R.array.categories_array);
                    String[] cuandoArray = mContext.getResources().getStringArray(R.array.cuando_array);
                    if (control.getIngesta() != -1)
                        controlHolder.mMealTv.setText(categoriesArray[control.getIngesta()]);

                    if (control.getIngesta() < 6) {
                        controlHolder.mWhenTv.setVisibility(VISIBLE);
                        controlHolder.mWhenTv.setText(control.getCuando() != -1 ? cuandoArray[control.getCuando()] : "");
                    } else {
                        controlHolder.mWhenTv.setVisibility(GONE);
                    }

                } else {
                    // Without a category the label stays as the last present block's name, or it
                    // becomes the mixed label when more than one of the nine values is positive.
                    // For example, carbohydrates 40 and rapid insulin 3 count as two and show
                    // mixed; negative priming or -9999 amounts are not counted.
                    controlHolder.mWhenTv.setVisibility(GONE);
                    int displayedValues = 0;
                    for (i = 0; i <= 8; i++) {
                        if (Float.valueOf(values[i]) > 0) {
                            displayedValues++;
                        }
                    }
                    if (displayedValues > 1)
                        controlHolder.mMealTv.setText(mContext.getResources().getString(R.string.k_mixed));
                }

                try {
                    String strGuid = control.getGuid();
                    String syncPending = control.getSync_pending();
                    // Reset to the drawable captured when the holder was created, because a
                    // recycled holder may still carry the gray circle from another record.
                    controlHolder.mIndicador.setBackground(controlHolder.mIndicadorDefault);

                    // The indicator turns gray when sync_pending is "Y" and the guid is non-null,
                    // or when the guid is empty or equals the literal [null,"new"] string;
                    // otherwise the default stays.
                    if (null != strGuid && null != syncPending) {
                        if ((syncPending).equals("Y")) {
                            // pinta indicador gris
                            controlHolder.mIndicador.setBackgroundResource(R.drawable.gray_circle);
                        }
                    }
                    if ("".equals(strGuid) || "[null,\"new\"]".equals(strGuid)) {
                        controlHolder.mIndicador.setBackgroundResource(R.drawable.gray_circle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Delegates to the item, so the list itself decides header versus record; onCreateViewHolder
     * accepts only 0 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Its fields are filled through the generated ViewBinding during construction.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_textView) TextView mDateTv;
        @BindView(R.id.avg_tv) TextView mAvgTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One holder serves every kind of record row; onBindViewHolder shows or hides its blocks per
     * record.
     */
    public static class ControlViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.indicador) ImageView mIndicador;
        @BindView(R.id.hour_textView) TextView mHourTv;
        @BindView(R.id.meal_textView) TextView mMealTv;
        @BindView(R.id.when_textView) TextView mWhenTv;
        @BindView(R.id.glucose_textView) TextView mGlucoseTv;
        @BindView(R.id.glucosa_layout) RelativeLayout mGlucoseLayout;
        @BindView(R.id.units_glucose_tv) TextView mUnitsGlucoseTv;
        @BindView(R.id.glucosa_background) LinearLayout mGlucosaBackground;
        @BindView(R.id.glucometerIv) ImageView mGlucometerIv;
        @BindView(R.id.ch_layout) LinearLayout mChLayout;
        @BindView(R.id.ch_textView) TextView mChTv;
        @BindView(R.id.units_ch_textView) TextView mUnitsChTv;
        @BindView(R.id.rapid_layout) ConstraintLayout mRapidLayout;
        @BindView(R.id.rapidTv) TextView mRapidTv;
        @BindView(R.id.border_linearLayout) LinearLayout borderRapida;
        @BindView(R.id.border_basal) LinearLayout borderLenta;
        @BindView(R.id.rapida) ImageView rapida;
        @BindView(R.id.rapidaname) TextView rapidaname;
        @BindView(R.id.basal_layout) ConstraintLayout mBasalLayout;
        @BindView(R.id.basal_tv) TextView mBasalTv;
        @BindView(R.id.lenta) ImageView lenta;
        @BindView(R.id.lentaname) TextView lentaname;
        @BindView(R.id.exercise_layout) ConstraintLayout mExerciseLayout;
        @BindView(R.id.exerciseTv) TextView mExerciseTv;
        @BindView(R.id.typeExerciseTv) TextView mTypeExerciseTv;
        @BindView(R.id.include_more_options) LinearLayout mMoreOptionsLayout;
        @BindView(R.id.edit_control_imageView) ImageView mEditIv;
        @BindView(R.id.pills_layout) LinearLayout mPillsLayout;
        @BindView(R.id.pills_textView) TextView mPillsTv;
        @BindView(R.id.pills) ImageView pills;
        @BindView(R.id.pillsname) TextView pillsname;
        @BindView(R.id.edition_layout) ConstraintLayout mEditionLayout;
        @BindView(R.id.close_imageView) ImageView mCloseIv;
        @BindView(R.id.delete_imageView) ImageView mDeleteIv;
        @BindView(R.id.edit_imageView) ImageView mEditImageView;
        @BindView(R.id.weight_layout) LinearLayout mWeightLayout;
        @BindView(R.id.weight_textView) TextView mWeightTv;
        @BindView(R.id.units_weight_textView) TextView mUnitsWeightTv;
        @BindView(R.id.a1c_layout) LinearLayout mA1cLayout;
        @BindView(R.id.a1c_textView) TextView mA1cTv;
        @BindView(R.id.blood_pressure_layout) LinearLayout mBloodPressureLayout;
        @BindView(R.id.blood_pressure_textView) TextView mBloodPressureTv;
        @BindView(R.id.bpm_textView) TextView mBpm;
        @BindView(R.id.cetona_layout) LinearLayout mCetonaLayout;
        @BindView(R.id.cetona_textView) TextView mCetonaTv;
        @BindView(R.id.comments_imageview) ImageView mCommentsIv;
        @BindView(R.id.tags_imageview) ImageView mTagsIv;
        @BindView(R.id.emotions_imageview) ImageView mEmotionsIv;
        @BindView(R.id.photo_imageview) ImageView mPhotoIv;
        @BindView(R.id.a1c_units_textView) TextView mUnitsA1c;
        @BindView(R.id.rapid_tag_textView) TextView mRapidTagTv;
        @BindView(R.id.basal_tag_textView) TextView mBasalTagTv;
        /**
         * The background of mIndicador as inflated, kept so each bind can restore it.
         */
        Drawable mIndicadorDefault;


        public ControlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, since mIndicador is null until then.
            mIndicadorDefault = mIndicador.getBackground();
        }
    }
}
