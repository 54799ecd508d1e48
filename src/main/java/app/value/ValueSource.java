/*
 * Singleton wrapper returning ValueProvider.getValue on each call.
 */
package app.value;

import ads.bridge.ValueProvider;

public final class ValueSource {

    public static final ValueSource INSTANCE = new ValueSource();

    public int value() {
        return ValueProvider.getValue();
    }
}
