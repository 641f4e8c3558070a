package com.ui.fragments.freestyle.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.database.model.Cgm;
import com.database.model.Config;
import com.lorlemex.android.R;
import com.ui.viewmodel.FreeStyleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CgmListAdapter;
import unnamed.q;
import unnamed.w;

/**
 * Shows one day of CGM readings as a list. The selected day lives in the static currentDate, so it
 * survives recreation of the fragment and is shared by every instance.
 */
public class FSLogbookFragment extends Fragment {

    private Config config;
    private CgmListAdapter adapter;
    private RecyclerView recyclerView;
    private View rootView;

    /**
     * Static and shared; the observer empties and refills it on every load, so it always holds the
     * most recently loaded day.
     */
    public static ArrayList<Cgm> cgmList = new ArrayList<>();
    /**
     * Zero means no day chosen yet; onCreateView replaces it with the current time.
     */
    public static long currentDate = 0;

    public FSLogbookFragment() { }

    /**
     * onCreateView reads the config back from "config_key", so the fragment has to be built
     * through this method for its arguments to exist.
     */
    public static FSLogbookFragment newInstance(Config config) {

        FSLogbookFragment fragment = new FSLogbookFragment();
        Bundle args = new Bundle();
        args.putSerializable("config_key", config);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Recuperamos la configuración
        Bundle bundle = getArguments();
        config = (Config) bundle.getSerializable("config_key");

        // Damos formato y contenido al fragment
        rootView = inflater.inflate(R.layout.fsl_listado_cgm, container, false);

        // Recuperamos el objeto del controlador de vistas de RecyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.glucosascgm);

        // Por primera vez entraremos con la fecha actual
        if (currentDate==0){
            Date today = new Date();
            currentDate = today.getTime();
        }

        loadDate(currentDate);

        return rootView;
    }


    /**
     * Days are queried as yyyyMMdd text: four-digit year, then two-digit month and day. The time
     * of day is dropped from the query but kept in currentDate.
     */
    public void loadDate(long date){

        currentDate = date;

        Date selectedDate =  new Date(date);

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String mfecha = sdf.format(selectedDate);

        // Obtenemos la instancia del ViewModel
        final FreeStyleViewModel viewModel = w.a(getActivity()).a(FreeStyleViewModel.class);

        // Inicializamos el adaptador del recycler view con una lista vacia y la configuración
        adapter = new CgmListAdapter(getContext(), new ArrayList<Cgm>(), config);

        // Establecemos el observador sobre los Cgm de la fecha definiendo la acción
        // a ejecutar cuando cambie el valor obtenido en la consulta
        viewModel.getCgms(mfecha).a(FSLogbookFragment.this, new q() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Only the day currently selected may update the view.
                if (!mfecha.equals(sdf.format(new Date(currentDate)))) return;
                // The observer receives an untyped Object, which is cast to the list of readings.
                onListLoaded((List<Cgm>) o);
            }

            public void onListLoaded(@Nullable List<Cgm> cgms) {

                // Llenamos la lista con los datos obtenidos
                cgmList.clear();
                // Cleared first so readings from the previously shown day never remain.
                cgmList.addAll(cgms);

                // Actualizamos la cabecera con la fecha
                TextView fecha = ((TextView) rootView.findViewById(R.id.fecha));
                SimpleDateFormat adf = new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault());
                String sdate = adf.format(selectedDate.getTime());
                fecha.setText(sdate);

                // En caso de que no haya datos lo notificamos
                if (cgmList == null || cgmList.size() == 0)
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                else
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.GONE);

                // Actualizamos el adaptador que muestra en la lista con los datos obtenidos en la consulta
                adapter.updateData(cgms);

                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

                // Establecemos los elementos mencionados al crear la vista
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
        });

    }

    /**
     * The check compares against the end of the current day. Moving onto today is allowed, moving past it
     * never is, and a day is only added when the result is not later than the end of today.
     */
    public void advanceDay(){
        // Avanzar un día (las horas no se manejan)
        Calendar calNow = Calendar.getInstance();
        calNow.set(Calendar.HOUR_OF_DAY, 23);
        calNow.set(Calendar.MINUTE, 59);
        calNow.set(Calendar.SECOND, 59);
        calNow.set(Calendar.MILLISECOND, 999);
        Calendar calSelDate =Calendar.getInstance();

        calSelDate.setTime(new Date(currentDate));
        calSelDate.add(Calendar.DATE, 1);

        // No permitimos adelantar más allá del día actual
        if (calSelDate.getTimeInMillis() <= calNow.getTimeInMillis()){
            currentDate = calSelDate.getTimeInMillis();
            loadDate(currentDate);
        }
    }

    /**
     * There is no lower bound; any number of days can be stepped back.
     */
    public void previousDay(){

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(currentDate));
        cal.add(Calendar.DATE, -1);
        currentDate = cal.getTimeInMillis();
        loadDate(currentDate);
    }
}
