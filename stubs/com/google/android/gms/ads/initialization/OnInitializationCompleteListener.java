// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here).
package com.google.android.gms.ads.initialization;

/**
 * Told once the SDK has finished starting.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
