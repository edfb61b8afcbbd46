// Stand-in for Google Mobile Ads' NativeAd (not served here). Shortened names as the callers use
// them: a() advertiser, b() body, c() call to action, d() star rating; c_2 = its
// OnNativeAdLoadedListener. The stand-in SDK never fills, so no NativeAd is ever made.
package d.e.b.b.a.d0;

/**
 * A loaded native ad's assets.
 */
public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Double d();

    /**
     * Told when a native ad has loaded.
     */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
