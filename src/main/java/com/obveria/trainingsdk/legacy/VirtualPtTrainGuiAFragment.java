/*
 * Shows a session's exercises as a horizontal pager that snaps to one item at a time, with a dot
 * indicator, a duration label and a button that steps through the exercises. It forwards each user
 * action to a presenter, which it builds once in onCreate from its argument bundle. The presenter
 * calls back through the View methods to fill the list, update the labels and move between
 * screens. The pause, resume and destroy lifecycle calls are passed on to the presenter. The
 * options menu posts a delayed load notification, and that callback is cleared on destroy so it
 * cannot run after the presenter is released.
 */
package com.obveria.trainingsdk.legacy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentVirtualPtTrainingGuiBinding;
import com.obveria.trainingsdk.legacy.core.CustomDialog;
import com.obveria.trainingsdk.legacy.core.IOnBackPressed;
import com.obveria.trainingsdk.legacy.core.MainThreadImpl;
import com.obveria.trainingsdk.legacy.core.ThreadExecutor;
import com.obveria.trainingsdk.presentation.ui.VirtualPtActivity;

import java.io.Serializable;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class VirtualPtTrainGuiAFragment extends Fragment implements VirtualPtTrainGuiPresenter.View, IOnBackPressed,
        ExerciseAdapter.ChangeExerciseListener, ExerciseAdapter.CircuitListener {


    private VirtualPtTrainGuiPresenter presenter;
    @Nullable
    Button exerciseListButton, finishButton;
    @Nullable
    HorizontalRecyclerView recyclerView;
    @Nullable
    TextView durationView,exercisesCountView;
    @Nullable
    ScrollingPagerIndicator horizontalIndicator;
    @Nullable
    NestedScrollView scrollView;
    private ExerciseAdapter adapter;
    private TextView musicIcon,infoIcon;
    private final Handler menuLoadHandler = new Handler(Looper.getMainLooper());

    /**
     * Stores each value under the keys that onCreate reads back, and VirtualPtTrainPresenterImp
     * reads the same keys, so all of them must change together. The exercises list is cast to
     * Serializable, so a List implementation that is not Serializable throws ClassCastException
     * here.
     */
    @SuppressWarnings("unused")
    public static VirtualPtTrainGuiAFragment newInstance(Summary summary, int session, int personalizedTrainId,
                                                         List<Exercise> exercises, String sessionName, boolean isSessionAvailable, String fragmentId) {

        Bundle args = new Bundle();
        args.putInt("sesion", session);
        args.putInt("personalizado", personalizedTrainId);
        args.putSerializable("sumario", summary);
        args.putSerializable("ejercicios", (Serializable) exercises);
        args.putString("nombre_sesion", sessionName);
        args.putBoolean("disponible", isSessionAvailable);
        args.putString("tag", fragmentId);

        VirtualPtTrainGuiAFragment fragment = new VirtualPtTrainGuiAFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        // getArguments is null unless the fragment was built through newInstance or given
        // arguments some other way, so this line needs that. The presenter is created only if none
        // exists yet.
        createPresenterIfNecessary((Summary) bundle.getSerializable("sumario"),
                bundle.getInt("sesion"),
                bundle.getInt("personalizado"),
                (List<Exercise>) bundle.getSerializable("ejercicios"),
                bundle.getString("nombre_sesion"),
                bundle.getBoolean("disponible"),
                bundle.getString("tag"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter cancels any running change-exercise request and removes the timer of the
        // current item. If the last item is showing, it also records that the finish button must
        // reappear on resume.
        presenter.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending one-second menu-load runnable before the presenter releases its view
        // reference, so that runnable cannot reach a destroyed presenter.
        menuLoadHandler.removeCallbacksAndMessages(null);
        presenter.destroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is inflated without attaching to the container. The widget fields set below
        // are the ones the presenter callbacks use later.
        TrainingsdkFragmentVirtualPtTrainingGuiBinding binding = TrainingsdkFragmentVirtualPtTrainingGuiBinding
                .inflate(inflater, container, false);

        durationView = binding.tvTiempo;
        exercisesCountView = binding.tvNumeroEjercicios;
        exerciseListButton = binding.btnGuia;
        exerciseListButton.setOnClickListener(__ -> presenter.onTrainingGuidedButtonClicked());
        finishButton = binding.btnFinalizar;
        finishButton.setOnClickListener(__ -> presenter.onFinishButtonClicked());
        scrollView = binding.scroll;
        horizontalIndicator = binding.recyclerViewIndicator;
        recyclerView = binding.rvEjercicio;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The finish button starts hidden and labelled as "next". updateFinishButtonTitleView
        // shows it only once the presenter reports the last item.
        finishButton.setVisibility(View.GONE);
        finishButton.setText(getText(R.string.training_next));
        exerciseListButton.setText(getString(R.string.training_list_of_exercises));

        // PagerSnapHelper settles the list on one item per swipe. The same helper is given to
        // SnapOnScrollListener so it can work out which position snapped.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ExerciseAdapter(this, this, this);
        recyclerView.setAdapter(adapter);

        // Each snap change reaches presenter.onSnapPositionChange, which updates the current
        // position, the duration label, the finish button and the timer of that item.
        SnapOnScrollListener scrollListener = new SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
                , snapPosition -> presenter.onSnapPositionChange(snapPosition));

        recyclerView.addOnScrollListener(scrollListener);

        // The adapter reports its loaded view holders, and the presenter keeps its own copy of
        // them.
        adapter.setOnViewHoldersLoadListener(holders -> presenter.exerciseHoldersLoad(holders));
    }

    /**
     * The presenter calls this on every resume, so the adapter, the indicator and the scroll
     * position are rebuilt each time the fragment returns. The indicator keeps 15 dots visible at
     * most.
     */
    @Override
    public void showData(List<Exercise> exercises, Summary summary, int currentItemPosition) {

        adapter.refresh(exercises);
        horizontalIndicator.setVisibleDotCount(15);
        horizontalIndicator.attachToRecyclerView(recyclerView);
        exercisesCountView.setText(getString(R.string.training_num_exercises, summary.getEjercicios()));
        // Scrolls smoothly to the saved position while setting the indicator directly, so the dots
        // are right before the scroll ends.
        recyclerView.smoothScrollToPosition(currentItemPosition);
        horizontalIndicator.setCurrentPosition(currentItemPosition);

    }


    @Override
    public void goVirtualPtTrainActivity(Summary summary, List<Exercise> exercises, int session, int personalizedTrainingId,
                                         String sessionName, boolean isSessionAvailable, String fragmentId) {

        // Works only while the fragment is attached to a VirtualPtActivity. Any other host throws
        // ClassCastException, and a detached fragment gets null.
        VirtualPtActivity activity = (VirtualPtActivity) getActivity();
        activity.showVirtualPtView(summary, session, personalizedTrainingId, exercises, sessionName, isSessionAvailable, fragmentId);
    }


    @Override
    public void showFinishDialog() {
        FinishDialog finishDialog = new FinishDialog(requireContext());
        // Only the positive button tells the presenter. That call goes to onFinishYes, which
        // removes all timers. The negative button just closes the dialog.
        finishDialog.setFinishDialogListener(new FinishDialog.FinishDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                finishDialog.dismiss();
                presenter.onFinishYes();

            }

            @Override
            public void onNegativeButtonClicked() {
                finishDialog.dismiss();
            }
        });
        finishDialog.show();

    }

    @Override
    public void updateDurationView(String duration) {
        durationView.setText(duration);
    }

    @Override
    public void updateFinishButtonTitleView(int idButton) {
        // For the last item the button is shown and the scroll view is sent to the bottom. The
        // post delays the scroll until after layout, so fullScroll can reach the button that was
        // just made visible. Any other id hides the button again.
        if (idButton == VirtualPtTrainGuiPresenterImp.FINISH_BTN_ID) {
            scrollView.post(() -> {
                scrollView.fullScroll(View.FOCUS_DOWN);
            });
            finishButton.setVisibility(View.VISIBLE);
            finishButton.setText("Finished");
        } else {
            finishButton.setVisibility(View.GONE);
            finishButton.setText(getString(R.string.training_next));
        }
    }

    @Override
    public void showListViewPosition(int position, boolean smooth) {
        // The presenter asks for a smooth scroll when the button advances by one item, so the snap
        // listener then fires as it does for a swipe. Otherwise the list jumps.
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void showValuationView(int session, int personalizedTrainingId, String sessionName, String fragmentId) {

        VirtualPtActivity activity = (VirtualPtActivity) getActivity();
        activity.showVirtualPtValuationView(session, personalizedTrainingId, sessionName, fragmentId);
    }

    @Override
    public void changeExercise(Exercise exercise, int position) {
        adapter.refreshExercise(exercise, position);
    }


    @Override
    public void finishTraing() {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getCurrentListItemPosition() {
        // Expects the list to use a LinearLayoutManager. When no item is visible,
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1).
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void showCircuitView(int session, Exercise exercise) {
        Actions.openCircuit(this, session, exercise);
    }

    /**
     * Pairs the shared executor and main-thread instances with this fragment as the view, along
     * with the session data taken from the arguments.
     */
    private void createPresenterIfNecessary(Summary summary, int session, int personalizedTrainingId,
                                            List<Exercise> exercises, String sessionName, boolean isSessionAvailable, String fragmentId) {
        if (presenter == null) {
            presenter = new VirtualPtTrainGuiPresenterImp(ThreadExecutor.getInstance(),
                    MainThreadImpl.getInstance(), this, summary, session, personalizedTrainingId, exercises, sessionName, isSessionAvailable, fragmentId);
        }
    }


    @Override
    public boolean onBackPressed() {
        // Every back press goes to the presenter, which shows the finish dialog, and the method
        // always returns true.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void showInfoActionClick() {
        InfoDialog dialog = new InfoDialog(requireContext());
        // A dialog built on the line above is not yet showing. The check that matters is the one
        // that skips show while the activity is finishing.
        if (!dialog.isShowing() && !requireActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showMusicActionClick() {
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Returns true for any item, including items that are neither info nor music.
        if (item.getItemId() == R.id.action_info) presenter.onInfoActionClicked();
        else if (item.getItemId() == R.id.action_music) presenter.onMusicActionClicked();

        return true;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.trainingsdk_training_menu, menu);
        final MenuItem infoItem = menu.findItem(R.id.action_info);
        // Both items use TextView action views. A click on a custom action view does not reach
        // onOptionsItemSelected by itself, so each view forwards its click by hand.
        infoIcon = (TextView) infoItem.getActionView();
        infoIcon.setOnClickListener(v -> onOptionsItemSelected(infoItem));
        final MenuItem musicItem = menu.findItem(R.id.action_music);
        musicIcon = (TextView) musicItem.getActionView();
        musicIcon.setOnClickListener(v -> onOptionsItemSelected(musicItem));

        // Notify the presenter one second after the menu has been built
        menuLoadHandler.removeCallbacksAndMessages(null);
        // The callbacks are cleared first, so rebuilding the menu leaves only one pending
        // notification. Any exception thrown by the presenter is printed and swallowed rather than
        // crashing the main thread.
        menuLoadHandler.postDelayed(() -> {
            try {
                presenter.onVirtualGuiLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000);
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
    public void showNotAvailableDialog() {
        CustomDialog customDialog = new CustomDialog(requireContext());
        customDialog.setTitle(getString(R.string.training_warning));
        customDialog.setMoreInfo(true);
        customDialog.setMessage(getString(R.string.training_warning_finished_exercise));
        customDialog.setMessageSecondary(getString(R.string.training_warning_finished_exercise_more_info));
        customDialog.show();
        customDialog.setOnDismissListener(dialogInterface -> {
        });
    }

    @Override
    public void removeTimer() {
        // adapter is null if the view was never created, for example when onDestroy runs without
        // onViewCreated.
        if (adapter != null) adapter.removeTimers();
    }

    @Override
    public void removeLastTimer(int position) {
        try {
            // A holder exists only while that position is bound to a view. A null holder skips the
            // removal, and any exception, such as a list that has not been created yet, is printed
            // and ignored.
            ExerciseAdapter.MyExerciseHolder holder = (ExerciseAdapter.MyExerciseHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (adapter != null && holder != null)
                adapter.removeTimer(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
