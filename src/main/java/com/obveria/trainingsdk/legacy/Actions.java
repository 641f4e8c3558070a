/*
 * Opens the circuit exercise screen from a fragment. It first sets the host activity's action-bar
 * title, then swaps a new CircuitExerciseFragment into fragmentContainer and records the swap on
 * the back stack under the caller's tag.
 */
package com.obveria.trainingsdk.legacy;

import androidx.fragment.app.Fragment;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.presentation.ui.VirtualPtActivity;

public class Actions {

    public static void openCircuit(Fragment ctx, int dayPosition, Exercise exercise){
        try {
            VirtualPtActivity virtualPtActivity = (VirtualPtActivity) ctx.getActivity();
            virtualPtActivity.configureActionBar(ctx.getString(R.string.training_circuit_title));
            CircuitExerciseFragment vtgf = CircuitExerciseFragment.newInstance(dayPosition, exercise);
            ctx.getFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, vtgf, "circuit")
                    .addToBackStack(ctx.getTag())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
