// Stand-in for Google Mobile Ads' AdListener (not served here). Shortened names as the callers use
// them: e() loaded, c(m) failed to load, g() opened, r() clicked, b() closed, d() impression.
// Like the library's, every callback does nothing unless overridden.
package d.e.b.b.a;

/**
 * Events of a banner or native ad request.
 */
public abstract class c_2 {
    public void b() {
    }

    public void c(m error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void g() {
    }

    public void r() {
    }
}
