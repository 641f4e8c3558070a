package unnamed;

import com.lorlemex.android.database.model.Control;

/** What a control of the logbook list asks its screen to do. */
public interface ControlActionListener {

    void onEditControl(Control control);

    void onDeleteControl(Control control);

    void onShowPhoto(int position, Control control);
}
