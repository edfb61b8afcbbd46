// Stand-in for Google Mobile Ads' AdError (not served here).
package d.e.b.b.a;

/**
 * An ad error; b is its message.
 */
public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
