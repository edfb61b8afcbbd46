/*
 * Holds orientation state for a context: a listener slot, the current ScreenOrientation (starting
 * at PORTRAIT), a callback, a rotation value starting at 1, and two timestamps starting at zero.
 */
package app.ui.device.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationHelper {
    public Context context;
    public OrientationEventListener orientationListener;


    public ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
    public OrientationCallback callback;
    public int rotation = 1;
    public long lastOrientationTime = 0;
    public long lastChangeTime = 0;

    public OrientationHelper(Context context) {
        this.context = context;
    }

    public static enum ScreenOrientation {
        PORTRAIT,
        REVERSE_PORTRAIT,
        LANDSCAPE,
        REVERSE_LANDSCAPE
    }

    public interface OrientationCallback {

    }
}
