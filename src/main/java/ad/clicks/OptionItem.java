/*
 * Holds a count, description and label on top of BaseItem.
 */
package ad.clicks;

public final class OptionItem extends BaseItem {
    public int count;

    public String description;

    public String label;
}
