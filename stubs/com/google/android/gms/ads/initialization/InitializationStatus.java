// Stand-in for Google Mobile Ads' InitializationStatus (not served here). The stand-in SDK has no
// mediation adapters, so the status carries no entries.
package com.google.android.gms.ads.initialization;

/**
 * What SDK initialisation reports.
 */
public interface InitializationStatus {
}
