/*
 * Builds ListView rows for past glucose controls, each shown with the control that came after it.
 * getView inflates a new control_item_similar row on each call and fills it from the Control at
 * that position. If the second list has a Control at the same index, the row also shows that
 * control's meal name and glucose. Sections are hidden according to the meal category, the special
 * glucose values -1 and 0, zero insulin doses and zero carbs. Numbers are formatted by the unit
 * settings given to the constructor, and updateControles replaces both lists in place and redraws.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Control;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ControlesSimilaresAdapter extends BaseAdapter {
    /**
     * Controls shown as rows; mControlesSiguientes is paired with this list by index, so entry i
     * there is the follow-up of entry i here.
     */
    private List<Control> mControles;
    private List<Control> mControlesSiguientes;
    Context context;
    /**
     * Unit settings: 0 selects whole-number glucose and carbs; any other value selects converted
     * glucose or carbs per serving.
     */
    int mGlucosaUnits;
    int mChUnits;
    int mRatioServing;

    public ControlesSimilaresAdapter(Context context, List<Control> controles, int glucosaUnits, int chUnits, int ratioServing, List<Control> controlesSiguientes) {
        this.mControles = controles;
        this.context = context;
        mGlucosaUnits = glucosaUnits;
        mChUnits = chUnits;
        mRatioServing = ratioServing;
        mControlesSiguientes = controlesSiguientes;
    }

    /**
     * Clears and refills the lists given to the constructor, so the caller's lists change too;
     * both must be mutable.
     */
    public void updateControles(List<Control> results, ArrayList<Control> controlesSiguientes) {
        mControles.clear();
        mControles.addAll(results);
        mControlesSiguientes.clear();
        mControlesSiguientes.addAll(controlesSiguientes);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mControles.size();
    }

    @Override
    public Control getItem(int position) {
        return  mControles.get(position);
    }

    /**
     * The id is just the position, so ids do not stay with a control after updateControles.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates and fills a fresh row.
        final View row = View.inflate(context, R.layout.control_item_similar, null);

        LinearLayout layoutComments;

        // Array of week days
        String[] days = context.getResources().getStringArray(R.array.days_of_week);

        Control c = (Control) mControles.get(position);
        Calendar calendar = Calendar.getInstance();
        ImageView imageGlucose = (ImageView) row.findViewById(R.id.imageGlucosa);

        // The date is formatted and parsed back so the Calendar holds only the day; only its
        // weekday is read below.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String dateAsString = formatter.format(c.getFecha());
        Date date = null;
        try {
            date = formatter.parse(dateAsString);
        } catch (ParseException e) {}

        calendar.setTime(date);
        TextView rowDayTitle = (TextView) row.findViewById(R.id.dayTitle);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so days must list seven names
        // starting with Sunday; a Monday uses index 1.
        rowDayTitle.setText(days[calendar.get(Calendar.DAY_OF_WEEK)-1]+ " " +dateAsString);


        TextView rowGlucosa = (TextView) row.findViewById(R.id.rowGlucosa);

        // Meal categories 6 and 11 never show the insulin block.
        if(c.getIngesta() == 6 || c.getIngesta() == 11){
            LinearLayout llInsulina = (LinearLayout) row.findViewById(R.id.llInsulina);
            llInsulina.setVisibility(View.GONE);
        }

        float glucosa = c.getGlucosa();

        // A glucose of -1 marks a missed control: the value is hidden, a warning icon and a red
        // missed-control title appear, and insulin is hidden.
        if (glucosa == -1) {
            rowGlucosa.setVisibility(View.INVISIBLE);
            ImageView imageWarning = (ImageView) row.findViewById(R.id.imageWarning);
            imageWarning.setVisibility(View.VISIBLE);
            TextView rowTitle = (TextView) row.findViewById(R.id.rowTitle);
            rowTitle.setText(R.string.missedcontrol);
            rowTitle.setTextColor(Color.RED);
            LinearLayout llInsulina = (LinearLayout) row.findViewById(R.id.llInsulina);
            llInsulina.setVisibility(View.GONE);
        }

        // A glucose of 0 hides the LinearLayout09 block.
        if (glucosa == 0) {
            LinearLayout LinearLayout09 = (LinearLayout) row.findViewById(R.id.LinearLayout09);
            LinearLayout09.setVisibility(View.GONE);
        }

        // With both rapid and slow doses at zero there is no insulin to show.
        if (c.getRapida() == 0 && c.getLenta() == 0) {
            LinearLayout llInsulina = (LinearLayout) row.findViewById(R.id.llInsulina);
            llInsulina.setVisibility(View.GONE);
        }

        layoutComments=(LinearLayout) row.findViewById(R.id.layoutComments);
        final String comments=c.getComentarios();
        // For non-empty comments the button shows the full text in a message; null comments hide
        // the section.
        if (comments!=null) {
            if(!comments.equals("")){
                layoutComments.setVisibility(View.VISIBLE);
                Button buttonComments= (Button) row.findViewById(R.id.btn_see_comments);
                buttonComments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showInformationMessage(comments,context);
                    }
                });
            }
        } else {
            layoutComments.setVisibility(View.GONE);
        }

        // Glucose unit 0 shows the floored value, so 123.8 gives "123"; other units show
        // Utils.convertmmol's result with one decimal in the device locale.
        rowGlucosa.setText(String.valueOf((mGlucosaUnits==0) ? (int)Math.floor(c.getGlucosa()): String.format("%.1f", Utils.convertmmol(c.getGlucosa()))));

        TextView rowComida = (TextView) row.findViewById(R.id.rowComida);
        // An ingesta of -1 leaves the category text as it is. Categories below 6 get a trailing
        // colon only when carbs are nonzero; for example, category 2 with 40 carbs shows its name
        // and a colon.
        if (rowComida != null) {
            if (c.getIngesta() != -1) {
                String[] categorias = context.getResources().getStringArray(R.array.categories_array);
                String categoria = categorias[c.getIngesta()];
                rowComida.setText(c.getIngesta() < 6 && c.getHidratos() != 0.0f ? categoria + ":" : categoria);
            }
        }
        // Categories 6 and 11 also hide the carb and insulin text views, on top of the insulin
        // block above.
        if(c.getIngesta() == 6 || c.getIngesta() == 11){
            TextView rowH = (TextView) row.findViewById(R.id.rowH);
            rowH.setVisibility(View.GONE);
            TextView rowHidratos = (TextView) row.findViewById(R.id.rowHidratos);
            rowHidratos.setVisibility(View.GONE);
            TextView rowInsulina = (TextView) row.findViewById(R.id.rowInsulina);
            rowInsulina.setVisibility(View.GONE);
            TextView rowMedicacion = (TextView) row.findViewById(R.id.rowMedicacion);
            rowMedicacion.setVisibility(View.GONE);
        }

        TextView rowHora = (TextView) row.findViewById(R.id.rowHora);
        rowHora.setText(c.getChora());

        TextView rowMedicacion = (TextView) row.findViewById(R.id.rowMedicacion);
        if (rowMedicacion != null) {
        rowMedicacion.setText("" +c.getRapida());
        }

        TextView rowInsulinaLenta = (TextView) row.findViewById(R.id.rowInsulina_lenta);
        if (rowInsulinaLenta != null)
        rowInsulinaLenta.setText("" +c.getLenta());

        // Zero carbs hide both the label and the value. Otherwise unit 0 shows the floored amount,
        // and other units divide by mRatioServing, so 45 with a ratio of 10 shows "4.5".
        if (c.getHidratos() != 0.0f) {
            TextView rowHidratos = (TextView) row.findViewById(R.id.rowHidratos);
            if (rowHidratos != null) {
                if (mChUnits ==0)
                    rowHidratos.setText(String.valueOf((int) Math.floor(c.getHidratos())));
                else
                    rowHidratos.setText(String.format("%.1f", (c.getHidratos() / mRatioServing)));
            }
        } else {
            TextView rowH = (TextView) row.findViewById(R.id.rowH);
            rowH.setVisibility(View.GONE);
            TextView rowHidratos = (TextView) row.findViewById(R.id.rowHidratos);
            rowHidratos.setVisibility(View.GONE);
        }

        //Pongo, si hay, los datos del siguiente control
        Control cSiguiente=null;
        // The follow-up list may be shorter than mControles; rows past its end show no
        // next-control data.
        if (mControlesSiguientes.size() > position)
            cSiguiente= mControlesSiguientes.get(position);
        if (cSiguiente!=null) {
            TextView nextComida = (TextView) row.findViewById(R.id.nextcomida);
            String[] categorias = context.getResources().getStringArray(R.array.categories_array);

            // Only categories 0 to 5 set the next meal name; any other category leaves the
            // layout's own text.
            if (cSiguiente.getIngesta() >-1 && cSiguiente.getIngesta()<6)
                nextComida.setText(categorias[cSiguiente.getIngesta()]);

            TextView nextGlucosa = (TextView) row.findViewById(R.id.nextGlucosa);
            // The next glucose is shown as the raw float, e.g. "120.0", with glucose unit 0, and
            // converted like the main value with other units.
            nextGlucosa.setText(mGlucosaUnits==0 ? String.valueOf(cSiguiente.getGlucosa()) : String.format("%.1f", Utils.convertmmol(cSiguiente.getGlucosa())));
        }
    return row;
    }


}
