// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here). Shortened names as
// the callers use them: a(m) = failed to load, b(Object) = loaded (the InterstitialAd). Like the
// library's, both do nothing unless overridden.
package d.e.b.b.a.b0;

import d.e.b.b.a.m;

/**
 * Answer to an interstitial load.
 */
public abstract class b_2 {
    public void a(m error) {
    }

    public void b(Object ad) {
    }
}
