/*
 * Declares a single refresh() callback for objects that can reload themselves.
 */
package ad.clicks;

public interface Refreshable {

    void refresh();

}
