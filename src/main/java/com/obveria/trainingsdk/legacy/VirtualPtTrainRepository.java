package com.obveria.trainingsdk.legacy;

/** Whether the workout tutorial is still to show, and how often the player was opened. */
public interface VirtualPtTrainRepository {
    void showTutorial(boolean showTutorial);

    boolean showTutorial();

    void setFirstOpen(int firstOpen);

    int firtOpen();
}
