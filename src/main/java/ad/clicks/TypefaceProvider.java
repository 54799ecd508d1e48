/*
 * BaseProvider subclass that only passes 0 to the base constructor.
 */
package ad.clicks;

import base.BaseProvider;

public final class TypefaceProvider extends BaseProvider {
    public TypefaceProvider() {
        super(0);
    }
}
