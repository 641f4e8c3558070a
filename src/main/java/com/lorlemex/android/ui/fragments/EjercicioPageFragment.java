/*
 * One page of an exercise questionnaire, where the page number from the arguments picks the layout
 * to inflate and the stored answer to show on it. Page 0 only inflates a layout; page 1 shows
 * height, weight and birth date from a Config; pages 2 to 9 each read one value from preferences
 * through Utils and write it into their view. The update methods all write into rootView, so they
 * work only after onCreateView has inflated a layout that holds the view they look up. getDays
 * reads the weekday choices back from the image tags that updateDiasSemana sets.
 */
package com.lorlemex.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class EjercicioPageFragment extends Fragment {

    /**
     * Bundle key under which create stores the page number.
     */
    public  static final String ARG_PAGE = "page";
    /**
     * Holds the layout inflated for this page; it stays null for a page number outside 0 to 9, and
     * onCreateView then returns null.
     */
    public ViewGroup rootView = null;
    /**
     * The default 1 lasts only until onCreate reads the argument.
     */
    int mPageNumber=1;
    /**
     * Static, so every instance shares it and each create call replaces the Config for all pages,
     * including pages already made; it is not put in the arguments, so a fresh process starts with
     * it null.
     */
    private static Config mConfig;

    /**
     * The page number goes into the arguments so that it survives when the framework re-creates
     * the fragment; the Config goes only into the static field.
     */
    public static EjercicioPageFragment create(int pageNumber,Config config){
        mConfig = config;
        EjercicioPageFragment fragment = new EjercicioPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE,pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() holds the page only when the fragment came from create; a fragment built
        // with new and no arguments fails here.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        DebugLog.log("PageNumber: " + mPageNumber);

        // The checks are separate ifs, but any page number matches at most one of them.
        if (mPageNumber == 0) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_init,container,false);
        }
        if (mPageNumber == 1) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_0,container,false);
            // Without a Config, page 1 keeps the height, weight and birth date text from its
            // layout.
            if(mConfig!=null){
                // Height and weight go through floatValue, so they carry float precision before
                // round trims them to 2 places.
                updateAltura(mConfig.getAltura().floatValue());
                updatePeso(mConfig.getPeso().floatValue());
                updateDOB(mConfig.getDob());
            }
        }
        if (mPageNumber == 2) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_1,container,false);
            // Each page reads its own preference key; only pages 8 and 9 pass a default, "0000000"
            // and 10000.
            updateAltaIntensidad(Utils.getIntPreference(getContext(), "ejercicio_alta_intensidad"));
        }
        if (mPageNumber == 3) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_2,container,false);
            updateMinutosPorDiaIntenso(Utils.getIntPreference(getContext(),
                    "ejercicio_minutos_por_dia_intenso"));
        }
        if (mPageNumber == 4) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_3,container,false);
            updateDiasPorSemana(Utils.getIntPreference(getContext(), "ejercicio_dias_por_semana"));
        }
        if (mPageNumber == 5) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_4,container,false);
            updateMinutosPorDiaModerado(Utils.getIntPreference(getContext(),
                    "ejercicio_minutos_por_dia_moderado"));
        }
        if (mPageNumber == 6) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_5,container,false);
            updateDiasPorSemanaCaminar(Utils.getIntPreference(getContext(),
                    "ejercicio_dias_por_semana_caminar"));
        }
        if (mPageNumber == 7) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_6,container,false);
            updatMinutosPorDiaCaminar(Utils.getIntPreference(getContext(),
                    "ejercicio_minutos_por_dia_caminar"));
        }
        if (mPageNumber == 8) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_7,container,false);
            // The default of seven zeros shows every day as not selected.
            updateDiasSemana(Utils.getPreference(getContext(),"ejercicio_dias","0000000"));
        }
        if (mPageNumber == 9) {
            rootView = (ViewGroup)inflater.inflate(R.layout.ejercicio_step_8,container,false);
            updatePasos(Utils.getIntPreference(getContext(),"ejercicio_pasos",10000));
        }
        return rootView;
    }

    public void updateDOB(long dob){
        // dob is passed to SimpleDateFormat.format as epoch milliseconds; the text is the date in
        // dd/MM/yyyy, then a space and the wizard_edad string filled by Utils.Format with the age
        // from Utils.getEdad.
        DebugLog.log("dob: " + dob);
        SimpleDateFormat sp = new SimpleDateFormat("dd/MM/yyyy");
        // Any exception here, a missing nacimiento view included, is only logged and the text is
        // left as it was.
        try {
            String s = sp.format(dob);
            int edad = Utils.getEdad(dob);
            s +=" " + Utils.Format(getString(R.string.wizard_edad),edad);
            DebugLog.log("s: " + s);
            ((TextView) rootView.findViewById(R.id.nacimiento)).setText(s);
        }catch (Exception e){
            DebugLog.log(e.getMessage());
        }
    }

    public void updatePasos(int ejercicio_pasos){
        // The pattern groups thousands, so 10000 shows as "10,000", with the grouping sign taken
        // from the default locale.
        DecimalFormat formatterDouble = new DecimalFormat("###,###");
        String s = formatterDouble.format(ejercicio_pasos);
        ((TextView)rootView.findViewById(R.id.totalPasos)).setText(s);
    }

    public void updatePeso(double peso){
        // Rounded to 2 places, so 72.456 shows as 72.46.
        double p = round(peso,2);
        ((TextView)rootView.findViewById(R.id.peso)).setText(String.valueOf(p));
    }
    public void updateAltura(double altura){
        double p = round(altura,2);
        ((TextView)rootView.findViewById(R.id.altura)).setText(String.valueOf(p));
    }

    /**
     * The count is shown as a plain integer; the count methods below work the same way on their
     * own view ids.
     */
    public void updateAltaIntensidad(int ejercicio_alta_intensidad){
        ((TextView)rootView.findViewById(R.id.lastweek_alta)).setText(String.valueOf
                (ejercicio_alta_intensidad));
    }
    public void updateMinutosPorDiaModerado(int ejercicio_minutos_por_dia_moderado){
        ((TextView)rootView.findViewById(R.id.minutosPorDiaModerado)).setText(String.valueOf
                (ejercicio_minutos_por_dia_moderado));
    }
    public void updateMinutosPorDiaIntenso(int ejercicio_minutos_por_dia_intenso){
        ((TextView)rootView.findViewById(R.id.minutosPorDiaIntenso)).setText(String.valueOf
                (ejercicio_minutos_por_dia_intenso));
    }
    public void updateDiasPorSemana(int ejercicio_dias_por_semana){
        ((TextView)rootView.findViewById(R.id.diasPorSemana)).setText(String.valueOf
                (ejercicio_dias_por_semana));
    }
    public void updateDiasPorSemanaCaminar(int ejercicio_dias_por_semana_caminar){
        ((TextView)rootView.findViewById(R.id.diasPorSemanaCaminar)).setText(String.valueOf
                (ejercicio_dias_por_semana_caminar));
    }
    public void updatMinutosPorDiaCaminar(int ejercicio_minutos_por_dia_caminar){
        ((TextView)rootView.findViewById(R.id.minutosPorDiaCaminar)).setText(String.valueOf
                (ejercicio_minutos_por_dia_caminar));
    }
    /**
     * Expects at least seven digit characters, the first for lunes and the last for domingo; a
     * shorter string throws StringIndexOutOfBoundsException.
     */
    public void updateDiasSemana(String  ejercicio_dias){
        updateImage((ImageView)rootView.findViewById(R.id.lunes),ejercicio_dias.charAt(0));
        updateImage((ImageView)rootView.findViewById(R.id.martes),ejercicio_dias.charAt(1));
        updateImage((ImageView)rootView.findViewById(R.id.miercoles),ejercicio_dias.charAt(2));
        updateImage((ImageView)rootView.findViewById(R.id.jueves),ejercicio_dias.charAt(3));
        updateImage((ImageView)rootView.findViewById(R.id.viernes),ejercicio_dias.charAt(4));
        updateImage((ImageView)rootView.findViewById(R.id.sabado),ejercicio_dias.charAt(5));
        updateImage((ImageView)rootView.findViewById(R.id.domingo),ejercicio_dias.charAt(6));
    }

    /**
     * Joins the day tags in the same order as updateDiasSemana, so tags 1,0,1,0,1,0,0 give
     * "1010100"; each day view needs a tag, as updateImage sets, or toString on a null tag throws.
     */
    public String getDays(){
        String s="";
        s += rootView.findViewById(R.id.lunes).getTag().toString();
        s += rootView.findViewById(R.id.martes).getTag().toString();
        s += rootView.findViewById(R.id.miercoles).getTag().toString();
        s += rootView.findViewById(R.id.jueves).getTag().toString();
        s += rootView.findViewById(R.id.viernes).getTag().toString();
        s += rootView.findViewById(R.id.sabado).getTag().toString();
        s += rootView.findViewById(R.id.domingo).getTag().toString();
        return s;
    }

    private void updateImage(ImageView img,char valor){
        // Parses the character as a decimal digit, so a non-digit throws NumberFormatException;
        // any nonzero digit counts as selected.
        int val = Integer.valueOf(Character.toString(valor));
        if(val == 0)
            img.setImageResource(R.drawable.checkactividad);
        else
            img.setImageResource(R.drawable.checkactividadselected);

        // Stores the digit itself, not 0 or 1, so a '2' comes back from getDays as "2".
        img.setTag(val);

    }

    private double round(double value, int places) {
        // Negative places are refused.
        if (places < 0) throw new IllegalArgumentException();

        // new BigDecimal(double) takes the exact binary value, so rounding works on that value
        // rather than on its decimal text; HALF_EVEN sends exact ties to the even digit.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_EVEN);
        return bd.doubleValue();
    }
}
