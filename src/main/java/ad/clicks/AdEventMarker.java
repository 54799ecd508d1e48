/*
 * Empty marker interface that declares no methods.
 */
package ad.clicks;

public interface AdEventMarker {
}
