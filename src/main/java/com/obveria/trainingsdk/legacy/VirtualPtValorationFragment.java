/*
 * Presents the end-of-session rating screen, where the user picks a like option and a bar level
 * and then presses finish to send them. The fragment only displays things: each click and
 * selection change goes to a VirtualPtValorationPresenterImp, which calls back into the show, hide
 * and close methods. Lifecycle events are relayed to the presenter: resume sets the title, pause
 * cancels a send that is still running, and destroy detaches the view. The presenter is built in
 * onCreate and must exist before any click or resume.
 */
package com.obveria.trainingsdk.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentVirtualPtValorationBinding;
import com.obveria.trainingsdk.legacy.api.model.Ratings;
import com.obveria.trainingsdk.legacy.core.IOnBackPressed;
import com.obveria.trainingsdk.legacy.core.MainThreadImpl;
import com.obveria.trainingsdk.legacy.core.ThreadExecutor;
import com.obveria.trainingsdk.presentation.ui.VirtualPtActivity;
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog;

public class VirtualPtValorationFragment extends Fragment implements VirtualPtValorationPresenter.View, IOnBackPressed {

    private static final String TAG = VirtualPtValorationFragment.class.getSimpleName();
    TextView tvTitle;
    BarsSelectorView barsSelectorView;
    Button btnFinished;
    Button btnBack;
    LikeSelectorView likeSelectorView;

    private final ProgressViewDialog progressViewDialog = new ProgressViewDialog();
    private VirtualPtValorationPresenter presenter;

    /**
     * All five values go into the argument bundle, which Android keeps across fragment recreation;
     * onCreate reads back only the "sesion" and "personalizado" ints, under these same keys.
     */
    public static VirtualPtValorationFragment newInstance(int idSession, int personalizado, String nombreSesion, boolean gui, String tag) {
        VirtualPtValorationFragment fragment = new VirtualPtValorationFragment();
        Bundle args = new Bundle();
        args.putInt("sesion", idSession);
        args.putInt("personalizado", personalizado);
        args.putString("nombre_sesion", nombreSesion);
        args.putBoolean("gui", gui);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is non-null only when the fragment was built through newInstance, so a
        // fragment constructed directly fails here.
        int idSession = getArguments().getInt("sesion");
        int personalizado = getArguments().getInt("personalizado");

        createPresenterIfNecessary(idSession, personalizado);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TrainingsdkFragmentVirtualPtValorationBinding binding = TrainingsdkFragmentVirtualPtValorationBinding.inflate(inflater, container, false);
        tvTitle = binding.tvTitle;
        barsSelectorView = binding.barSelector;
        likeSelectorView = binding.likeSelector;
        btnFinished = binding.btnFinalizar;
        // The lambdas read the presenter field when the click happens, not when the view is
        // created.
        btnFinished.setOnClickListener(v -> presenter.onFinishButtonClicked());
        btnBack = binding.btnVolver;
        btnBack.setOnClickListener(v -> presenter.onBackButtonClicked());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The defaults are applied before the listeners are attached, so they never reach the
        // presenter. The presenter's own starting values (like 1, hard 2) have to be kept equal to
        // these by hand.
        likeSelectorView.setOptionSelected(1); //Por defecto 'me gusta'
        barsSelectorView.setSelection(2); //Por defecto a nivel 2
        likeSelectorView.setLikeChangeListener(i -> presenter.onLikeChanged(i));
        barsSelectorView.setBarChangeListener(i -> presenter.onBarSelectedChanged(i));
    }

    /**
     * Builds at most one presenter per fragment instance. personalizado is passed on unchanged;
     * the presenter later reduces it to a 0/1 flag.
     */
    private void createPresenterIfNecessary(int idSession, int personalizado) {
        if (presenter == null)
            presenter = new VirtualPtValorationPresenterImp(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, idSession, personalizado);
    }

    @Override
    public void showProgress() {
        // A single final dialog instance is shown in the parent fragment manager, and hideProgress
        // dismisses that same instance.
        progressViewDialog.show(getParentFragmentManager(), "ProgressDialog");
    }

    @Override
    public void hideProgress() {
        progressViewDialog.dismiss();
    }

    @Override
    public void showRatingsDialog(Ratings ratings) {
        // Each dialog button reports to the presenter first and then dismisses the dialog. Closing
        // leads through onCloseDialogClicked to showHomeView.
        RatingDialog ratingDialog = new RatingDialog(this.getActivity(), ratings);
        ratingDialog.setRatingDialogListener(new RatingDialog.RatingDialogListener() {
            @Override
            public void onSharedButtonClicked() {
                presenter.onSharedButtonClicked(ratings);
                ratingDialog.dismiss();
            }

            @Override
            public void onCloseDialog() {
                presenter.onCloseDialogClicked();
                ratingDialog.dismiss();
            }
        });
        ratingDialog.show();
    }

    @Override
    public void showProfileName() {
        tvTitle.setText(getString(R.string.training_finished_exercise));
    }

    /**
     * The host activity must be a VirtualPtActivity; any other host fails with a
     * ClassCastException when the back button is pressed.
     */
    @Override
    public void closeView() {
        ((VirtualPtActivity) getActivity()).popCurrentFragment();
    }

    @Override
    public void showHomeView() {
        // Ends the whole host activity, not just this fragment. This runs both after the ratings
        // dialog is closed and when sending fails.
        getActivity().finish();
    }

    @Override
    public void showCardShareView(Ratings ratings, String linkVideoExercise) {

    }

    @Override
    public void showTrainingMenuView(boolean personalizado) {
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
