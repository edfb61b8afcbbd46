// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here).
package d.e.b.b.a.z;

/**
 * Told once the SDK has finished starting.
 */
public interface c_2 {
    void a(b_2 status);
}
