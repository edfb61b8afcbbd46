// Stand-in for the Google Mobile Ads internal NativeAd implementation (not served here): a serves
// the text assets (b() headline, m() price, i() store), c the icon (c.b its drawable). The stand-in
// SDK never fills, so none is ever made.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad as the SDK holds it.
 */
public abstract class t80 extends NativeAd {
    public Assets a;
    public Icon c;

    /**
     * The ad's text assets.
     */
    public interface Assets {
        String b() throws RemoteException;

        String m() throws RemoteException;

        String i() throws RemoteException;
    }

    /**
     * The ad's icon.
     */
    public static class Icon {
        public Drawable b;
    }
}
