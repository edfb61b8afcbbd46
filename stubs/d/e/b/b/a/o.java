// Stand-in for Google Mobile Ads' MobileAds entry point (play-services-ads is not served here).
// Carries the shortened names its callers use: l(..) = initialize, i(..) = the SDK's null check.
package d.e.b.b.a;

import android.content.Context;

import d.e.b.b.a.z.b_2;
import d.e.b.b.a.z.c_2;
import com.google.android.gms.internal.ads.gf0;

/**
 * SDK start-up. There is no ad server here, so initialising only reports back, on the main thread,
 * that the SDK is ready.
 */
public class o {

    /**
     * Initialises the SDK for the app and reports the (empty) adapter status to the listener.
     */
    public static void l(Context context, final c_2 listener) {
        i(context, "context cannot be null");
        if (listener != null) {
            gf0.b.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(new b_2());
                }
            });
        }
    }

    /**
     * Returns reference, or throws NullPointerException with the message when it is null.
     */
    public static <T> T i(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
