// Stand-in for Google Mobile Ads' AdLoader (not served here). Its callers start a load by hand
// through its fields, as the SDK's own loadAd does: c.d0(a.a(b, request)).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.au;

/**
 * A native ad loader: a = the request converter, b = the context, c = the built loader.
 */
public class AdLoader {
    public final aq a;
    public final Context b;
    public final au c;

    public AdLoader(Context context, au loader, aq converter) {
        this.b = context;
        this.c = loader;
        this.a = converter;
    }
}
