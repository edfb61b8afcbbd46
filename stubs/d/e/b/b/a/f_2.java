// Stand-in for Google Mobile Ads' AdRequest and its Builder (f_2.a_2) (not served here).
package d.e.b.b.a;

/**
 * One ad request. The stand-in SDK sends no request anywhere, so it carries no targeting.
 */
public class f_2 {

    public f_2(a_2 builder) {
    }

    /**
     * Builder of an AdRequest.
     */
    public static class a_2 {
    }
}
