/*
 * Collects strings under a parent StringGroup, starting with the one value passed to the
 * constructor; the list stays open for further additions.
 */
package ads.bridge;

import java.util.ArrayList;

public final class StringCollector {
  public final ArrayList<String> values;
  public final StringGroup parent;

  public StringCollector(StringGroup parent, String value) {
    this.values = new ArrayList<>();
    this.parent = parent;
    this.values.add(value);
  }
}
