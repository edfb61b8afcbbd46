// Stand-in for Google Analytics v4's HitBuilders.EventBuilder (play-services-analytics is not
// served here).
package d.e.b.b.b;

/**
 * Builds an event hit (&t=event); the caller sets category, action and label (&ec, &ea, &el).
 */
public class d_2 extends f_2<d_2> {
    public d_2() {
        b("&t", "event");
    }
}
