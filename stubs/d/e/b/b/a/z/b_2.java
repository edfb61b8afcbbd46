// Stand-in for Google Mobile Ads' InitializationStatus (not served here). The stand-in SDK has no
// mediation adapters, so the status carries no entries.
package d.e.b.b.a.z;

/**
 * What SDK initialisation reports.
 */
public class b_2 {
}
