package unnamed;

/** What a row of the bolus time-slot list tells its screen, by list position. */
public interface TramoListener {

    void onTimeClicked(int position);

    void onValueClicked(int position);

    void onNameChanged(int position, String text);

    void onDeleteClicked(int position);
}
