/*
 * Three mutable floats grouped as one value holder.
 */
package ad.clicks;

public final class FloatTriple {
    public float first;
    public float second;
    public float third;
}
