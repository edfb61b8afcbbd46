// Stand-in for the Google Mobile Ads internal converter of an ad request into what the loader sends
// (not served here); a is the one converter. The stand-in loader sends nothing, so the request goes
// on as it is.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Turns an ad request into the loader's request for the given context.
 */
public class aq {
    public static final aq a = new aq();

    public ot a(Context context, ot request) {
        return request;
    }
}
