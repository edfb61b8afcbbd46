// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here). Shortened names as
// the callers use them: a() clicked, b() dismissed, c(a_2) failed to show, d() impression,
// e() shown. Like the library's, every callback does nothing unless overridden.
package d.e.b.b.a;

/**
 * Events of a full-screen ad (interstitial or app-open) while it is on screen.
 */
public abstract class l {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}
