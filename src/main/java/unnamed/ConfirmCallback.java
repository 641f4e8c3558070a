package unnamed;

/** Told when the user accepts a confirmation dialog. */
public interface ConfirmCallback {

    void onConfirmed();
}
