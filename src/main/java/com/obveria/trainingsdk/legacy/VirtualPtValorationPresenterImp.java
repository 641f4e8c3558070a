/*
 * Holds the rating choices and drives the send. like and hard start at 1 and 2, and each selection
 * event from the fragment overwrites them. The finish click shows progress and starts a
 * SendRatingsInteractorImp on the executor. The interactor answers through onRatingsSuccess, which
 * opens the ratings dialog, or through onRatingsError, which leaves for the home view; both hide
 * the progress dialog first.
 */
package com.obveria.trainingsdk.legacy;

import android.util.Log;

import com.obveria.trainingsdk.TrainingSdk;
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp;
import com.obveria.trainingsdk.legacy.api.ApiService;
import com.obveria.trainingsdk.legacy.api.model.Ratings;
import com.obveria.trainingsdk.legacy.core.AbstractPresenter;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

public class VirtualPtValorationPresenterImp extends AbstractPresenter implements VirtualPtValorationPresenter, SendRatingsInteractor.Callback {

    private static final String TAG = VirtualPtValorationPresenterImp.class.getSimpleName();

    private VirtualPtValorationFragment view;
    /**
     * session and personalizedTrainingId come from the fragment arguments and never change
     * afterwards; like and hard are the only mutable choice state.
     */
    private int session, personalizedTrainingId, like = 1, hard = 2;
    private SendRatingsInteractor sendRatingsInteractor;

    public VirtualPtValorationPresenterImp(Executor executor, MainThread mainThread, VirtualPtValorationFragment view, int session, int personalizedTrainingId) {
        super(executor, mainThread);
        this.view = view;
        this.session = session;
        this.personalizedTrainingId = personalizedTrainingId;
    }

    @Override
    public void stop() {
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {
        view.showProfileName();
    }

    @Override
    public void pause() {
        if (sendRatingsInteractor != null && sendRatingsInteractor.isRunning())
            sendRatingsInteractor.cancel();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinishButtonClicked() {
        view.showProgress();
        // A fresh interactor and ApiService are built on every click, and the token is read
        // through ApplicationAuthTokenSp at that moment. The personalized id is sent as a flag: 37
        // becomes 1, and 0 stays 0.
        sendRatingsInteractor = new SendRatingsInteractorImp(mExecutor, mMainThread, this, TrainingSdk.config.getLanguage().getLanguageCode(),
                new ApplicationAuthTokenSp(view.getContext()).getUserToken(), new ApiService(), session, like,
                personalizedTrainingId != 0 ? 1 : 0, Utils.getCurrentDate(), hard);
        sendRatingsInteractor.execute();
    }

    @Override
    public void onSharedButtonClicked(Ratings ratings) {
    }

    @Override
    public void onBackButtonClicked() {
        view.closeView();
    }

    @Override
    public void onLikeChanged(int checkedChip) {
        like = checkedChip;
    }

    @Override
    public void onBarSelectedChanged(int selectedBar) {
        hard = selectedBar;
    }

    @Override
    public void onCloseDialogClicked() {
        view.showHomeView();
    }


    @Override
    public void onRatingsSuccess(Ratings ratings) {
        view.hideProgress();
        Log.d(TAG, "onRatingsSuccess: Ratings: " + ratings);
        view.showRatingsDialog(ratings);
    }

    @Override
    public void onRatingsError(String errorMessage) {
        view.hideProgress();
        view.showHomeView();
        Log.d(TAG, "onRatingsError: Error: " + errorMessage);
    }
}
