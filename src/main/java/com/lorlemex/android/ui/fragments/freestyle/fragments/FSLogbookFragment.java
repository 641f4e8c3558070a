/*
 * Shows one day of CGM readings as a scrolling list, with a date heading and a no-data notice.
 * cargarDatos turns a timestamp into a yyyyMMdd key and asks the activity-scoped
 * FreeStyleViewModel for that day's LiveData. Each emission refills the shared lecturas list and
 * updates the views. nextDay and beforeDay move currentDay by one calendar day and reload. Only
 * the newest day's LiveData stays observed.
 */
package com.lorlemex.android.ui.fragments.freestyle.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.ui.adapters.FreeStyleAdapter;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FSLogbookFragment extends Fragment {
    private View mFragmentView;
    private FreeStyleAdapter mAdapter;
    private RecyclerView recyclerView;
    private Config mConfig;
    private LiveData<List<Cgm>> mCgmData;
    /**
     * Epoch millis of the day on screen; nextDay and beforeDay step from this value, keeping its
     * time of day.
     */
    public long currentDay=0;

    public FSLogbookFragment(){}
    /**
     * Static, so every instance of this fragment shares it; each emission clears it and refills it
     * with that day's readings.
     */
    public static ArrayList<Cgm> lecturas=new ArrayList<>();

    /**
     * onCreateView casts the "config_key" argument back to Config, so instances need to be built
     * here for the arguments to exist.
     */
    public static FSLogbookFragment newInstance(Config config) {
        FSLogbookFragment fragment=new FSLogbookFragment();
        Bundle args=new Bundle();
        args.putSerializable("config_key",config);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConfig= (Config) getArguments().getSerializable("config_key");
        mFragmentView=inflater.inflate(R.layout.fsl_listado_cgm,container,false);
        recyclerView=mFragmentView.findViewById(R.id.glucosascgm);
        // Seeded with the current moment, so the first load shows today.
        currentDay=new Date().getTime();
        cargarDatos(currentDay);
        return mFragmentView;
    }

    public void cargarDatos(long time){
        currentDay=time;
        final Date current=new Date(time);
        // Only the calendar date reaches the query key, so any time of day within a day selects
        // the same rows.
        String day=new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(current);
        FreeStyleViewModel mFreeStyleViewModel= ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);

        // A fresh, empty adapter per call; it is filled and attached only when the LiveData emits.
        mAdapter=new FreeStyleAdapter(getContext(),new ArrayList<Cgm>(),mConfig);
        // Detaching the previous day's LiveData keeps a late emission from an older query from
        // overwriting the list for the newly chosen day.
        if(mCgmData!=null){
            mCgmData.removeObservers(this);
        }
        mCgmData=mFreeStyleViewModel.getCgmByDate(day);
        mCgmData.observe(this, new Observer<List<Cgm>>() {
            @Override
            public void onChanged(@Nullable List<Cgm> cgms) {
                //take values from database
                lecturas.clear();
                lecturas.addAll(cgms);
                ((TextView)mFragmentView.findViewById(R.id.fecha)).setText(new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(current.getTime()));
                // Decides whether the "nodata" notice shows; the date heading above is set either
                // way.
                if(lecturas==null||lecturas.size()==0){
                    ((TextView)mFragmentView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                }else{
                    ((TextView)mFragmentView.findViewById(R.id.nodata)).setVisibility(View.GONE);
                }
                mAdapter.refresh(cgms);
                // Layout manager, animator and adapter are reattached on every emission, so the
                // adapter made in this call is the one displayed.
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(llm);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);

            }
        });
    }

    public void nextDay(){
        Calendar c = Calendar.getInstance();
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(currentDay));
        ca.add(Calendar.DATE, +1);
        // Moves forward only if the result is not later than now: starting at today's timestamp,
        // tomorrow is in the future and the call does nothing.
        if(ca.getTimeInMillis()<=c.getTimeInMillis()) {
            long time=ca.getTimeInMillis();
            currentDay=time;
            cargarDatos(time);
        }
    }

    /**
     * No lower bound; stepping back can go to any past day, which may simply show the no-data
     * notice.
     */
    public void beforeDay(){
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(currentDay));
        ca.add(Calendar.DATE, -1);
        long time=ca.getTimeInMillis();
        currentDay=time;
        cargarDatos(time);
    }
}
