/*
 * hasPermission answers whether the context already holds the permission. requestPermission asks
 * the user for it, and the answer reaches the activity's onRequestPermissionsResult with the same
 * requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Checks and asks for one runtime permission. */
public class PermissionHelper {

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }
}
