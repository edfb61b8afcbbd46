// Stand-in for Google Mobile Ads' LoadAdError (not served here).
package d.e.b.b.a;

/**
 * Why an ad request brought no ad; b (inherited) is the message.
 */
public class m extends a_2 {
    public m(String message) {
        super(message);
    }
}
