/*
 * Contract between the post-workout rating screen and its presenter. The screen reports lifecycle,
 * finish, share, back, the like chip, the selected bar and dialog closing. The presenter answers
 * with progress, the server's Ratings totals, a share card, closing, and navigation home or to the
 * training menu.
 */
package com.obveria.trainingsdk.legacy;

import com.obveria.trainingsdk.legacy.api.model.Ratings;

/** The rating of the finished workout. */
public interface VirtualPtValorationPresenter {
    void create();

    void resume();

    void pause();

    void stop();

    void destroy();

    void onFinishButtonClicked();

    void onSharedButtonClicked(Ratings ratings);

    void onBackButtonClicked();

    void onLikeChanged(int checkedChip);

    void onBarSelectedChanged(int selectedBar);

    void onCloseDialogClicked();

    interface View {
        void showProgress();

        void hideProgress();

        void showRatingsDialog(Ratings ratings);

        void showProfileName();

        void closeView();

        void showHomeView();

        void showCardShareView(Ratings ratings, String linkVideoExercise);

        void showTrainingMenuView(boolean personalizado);
    }
}
