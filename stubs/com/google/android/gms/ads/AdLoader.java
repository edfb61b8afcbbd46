// Stand-in for Google Mobile Ads' AdLoader (not served here). Its callers start a load by hand
// through its fields, as the SDK's own loadAd does: loader.d0(requestConverter.a(context, request)).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.au;

/**
 * A native ad loader: its request converter, its context and the built loader.
 */
public class AdLoader {
    public final aq requestConverter;
    public final Context context;
    public final au loader;

    public AdLoader(Context context, au loader, aq converter) {
        this.context = context;
        this.loader = loader;
        this.requestConverter = converter;
    }
}
