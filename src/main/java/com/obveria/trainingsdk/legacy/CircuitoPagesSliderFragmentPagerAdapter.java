/*
 * Builds every page of the circuit up front: one CircuitPageFragment per exercise in the circuit,
 * followed by one extra final page. That final page holds a placeholder Exercise with id -1, which
 * its presenter reads as the circuit-completed page. So a circuit of 4 exercises gives 5 pages.
 */
package com.obveria.trainingsdk.legacy;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircuitoPagesSliderFragmentPagerAdapter extends FragmentPagerAdapter {
    public static final int CIRCUIT_FINAL_PAGE_ID = -1;
    private List<CircuitPageFragment> fragmentList = new ArrayList<>();

    public CircuitoPagesSliderFragmentPagerAdapter(FragmentManager childFragmentManager, int session, Exercise exercise) {
        // With this behaviour only the visible page is resumed, so each page's presenter resume
        // runs when that page comes into view.
        super(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (int i = 0; i < exercise.getCircuito().size(); i++) {
            fragmentList.add(CircuitPageFragment.newInstance(session, exercise.getNombre(), exercise.getSeries(), exercise.getCircuito().get(i)));
        }

//        Last page is empty, it's used to notify the circuit has finished
        Exercise temp = new Exercise();
        temp.setId(CIRCUIT_FINAL_PAGE_ID);
        fragmentList.add(CircuitPageFragment.newInstance(session, exercise.getNombre(), exercise.getSeries(), temp ));
    }

    @Override
    public CircuitPageFragment getItem(int position) {
        return fragmentList.get(position);

    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
