package unnamed;

/** What a row of the bolus meal list tells its screen, by list position. */
public interface PickerCallbacks {

    void openCarbsPicker(int position);

    void openTimePicker(int position);

    void openUnitsPicker(int position);

    void setMealSelected(int position, boolean isSelected);
}
