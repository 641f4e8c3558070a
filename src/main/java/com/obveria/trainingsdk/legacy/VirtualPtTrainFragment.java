/*
 * Shows a workout's exercises in a list and hands every user action to a
 * VirtualPtTrainPresenterImp that it builds in onCreate. The view is inflated in onCreateView and
 * the adapter is attached in onViewCreated. The presenter is told when the adapter reports its
 * view holders loaded, and it answers through the View methods this class implements. Those
 * methods refresh rows, show dialogs or navigate. Navigation goes through the hosting activity,
 * cast to VirtualPtActivity, so the fragment only works inside that activity. Resume, pause and
 * destroy are passed on to the presenter.
 */
package com.obveria.trainingsdk.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentVirtualPtTrainingBinding;
import com.obveria.trainingsdk.legacy.core.CustomDialog;
import com.obveria.trainingsdk.legacy.core.IOnBackPressed;
import com.obveria.trainingsdk.legacy.core.MainThreadImpl;
import com.obveria.trainingsdk.legacy.core.ThreadExecutor;
import com.obveria.trainingsdk.presentation.ui.VirtualPtActivity;

import java.io.Serializable;
import java.util.List;

/**
 * The workout as a list of its exercises, with the guided mode and finishing (rating) buttons.
 */
public class VirtualPtTrainFragment extends Fragment implements VirtualPtTrainPresenter.View, IOnBackPressed,
        ExerciseAdapter.ChangeExerciseListener, ExerciseAdapter.CircuitListener {

    /**
     * Built once in onCreate; every click listener and lifecycle callback below dereferences it,
     * so none of them may run before onCreate.
     */
    private VirtualPtTrainPresenter presenter;
    private TextView durationView, exercisesCountView;
    private RecyclerView recyclerView;
    /**
     * Built in onViewCreated; showData and changeExercise use it, so the presenter may call them
     * only while the view exists.
     */
    private ExerciseAdapter adapter;

    /**
     * The keys are fixed strings that any reader of these arguments has to match exactly. The cast
     * to Serializable throws ClassCastException when the list's class does not implement
     * Serializable; an ArrayList passes.
     */
    public static VirtualPtTrainFragment newInstance(Summary summary, int session, int personalizedTrainId,
                                                     List<Exercise> exercises, String sessionName, boolean isSessionAvailable, String fragmentId) {
        Bundle args = new Bundle();
        args.putInt("sesion", session);
        args.putInt("personalizado", personalizedTrainId);
        args.putSerializable("sumario", summary);
        args.putSerializable("ejercicios", (Serializable) exercises);
        args.putString("nombre_sesion", sessionName);
        args.putBoolean("disponible", isSessionAvailable);
        args.putString("tag", fragmentId);

        VirtualPtTrainFragment fragment = new VirtualPtTrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps the existing presenter if onCreate runs again on this same
        // instance.
        if (presenter == null) {
            // requireContext is valid here because onCreate runs after the fragment is attached.
            presenter = new VirtualPtTrainPresenterImp(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
                    new VirtualPtTrainRepositoryImp(requireContext()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        TrainingsdkFragmentVirtualPtTrainingBinding binding = TrainingsdkFragmentVirtualPtTrainingBinding
                .inflate(inflater, container, false);
        durationView = binding.tvTiempo;
        exercisesCountView = binding.tvNumeroEjercicios;
        Button guidedButton = binding.btnGuia;
        // The lambdas read presenter only when clicked, and by then onCreate has already set it.
        guidedButton.setOnClickListener(__ -> presenter.onTrainingGuidedButtonClicked());
        Button finishButton = binding.btnFinalizar;
        finishButton.setOnClickListener(__ -> presenter.onFinishButtonClicked());
        recyclerView = binding.rvEjercicio;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The fragment passes itself for all three arguments, and its adapter callbacks below
        // forward straight to the presenter.
        adapter = new ExerciseAdapter(this, this, this);
        recyclerView.setAdapter(adapter);
        // The holders themselves are dropped; the presenter only learns that the rows have been
        // created.
        adapter.setOnViewHoldersLoadListener(holders -> presenter.onAdapterViewHoldersLoaded());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showData(List<Exercise> exercises, Summary summary) {
        // The list refresh and both summary texts are updated together; the count is formatted
        // into training_num_exercises with getString.
        adapter.refresh(exercises);
        durationView.setText(summary.getDuracion());
        exercisesCountView.setText(getString(R.string.training_num_exercises, summary.getEjercicios()));
    }

    /**
     * The method name speaks of an activity, but the call shows the guided view inside the host
     * activity under the fixed tag "Virtual PT Gui". Note that session and personalizedTrainingId
     * come before exercises in that call's argument order.
     */
    @Override
    public void goVirtualPtTrainGuiActivity(Summary summary, List<Exercise> exercises, int session, int personalizedTrainingId,
                                            String sessionName, boolean isSessionAvailable) {
        ((VirtualPtActivity) requireActivity()).showVirtualPtGuiView(summary, session, personalizedTrainingId, exercises,
                sessionName, isSessionAvailable, "Virtual PT Gui");
    }

    @Override
    public void goVirtualPtValoration(int session, int personalizedTrainingId, String sessionName, String fragmentId) {
        ((VirtualPtActivity) requireActivity()).showVirtualPtValuationView(session, personalizedTrainingId, sessionName, fragmentId);
    }

    @Override
    public void showFinishDialog() {
        // A new dialog is built for each call. Yes dismisses it and then calls
        // presenter.onFinishButtonClicked, the same method the finish button calls. No only
        // dismisses it.
        FinishDialog finishDialog = new FinishDialog(requireContext());
        finishDialog.setFinishDialogListener(new FinishDialog.FinishDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                finishDialog.dismiss();
                presenter.onFinishButtonClicked();
            }

            @Override
            public void onNegativeButtonClicked() {
                finishDialog.dismiss();
            }
        });
        finishDialog.show();
    }

    @Override
    public void changeExercise(Exercise exercise, int position) {
        // Only the row at position is rebound, and the rest of the list is left unchanged.
        adapter.refreshExercise(exercise, position);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showCircuitView(int session, Exercise exercise) {
        // The circuit is opened from this fragment through Actions, with the session and the
        // tapped exercise.
        Actions.openCircuit(this, session, exercise);
    }

    @Override
    public void showInfoActionView() {
        InfoDialog dialog = new InfoDialog(requireContext());
        // The dialog is skipped while the activity is finishing, since a dialog's window cannot be
        // shown for a finishing activity.
        if (!dialog.isShowing() && !requireActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showMusicActionView() {
    }

    @Override
    public void showNotAvailableDialog() {
        // setMoreInfo(true) goes with setMessageSecondary, which sets the longer explanation text.
        CustomDialog customDialog = new CustomDialog(requireContext());
        customDialog.setTitle(getString(R.string.training_warning));
        customDialog.setMoreInfo(true);
        customDialog.setMessage(getString(R.string.training_warning_finished_exercise));
        customDialog.setMessageSecondary(getString(R.string.training_warning_finished_exercise_more_info));
        customDialog.show();
    }

    @Override
    public void onChangeExerciseButtonClicked(int position) {
        presenter.onChangeExerciseButtonClicked(position);
    }

    @Override
    public void onOpenCircuitClicked(Exercise exercise) {
        presenter.onOpenCircuitClicked(exercise);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the host treats back as consumed, and the presenter alone
        // decides what back does.
        presenter.onBackPressed();
        return true;
    }
}
