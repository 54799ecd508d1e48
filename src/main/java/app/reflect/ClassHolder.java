/*
 * A serializable holder for one mutable Class reference, which is null until set.
 */
package app.reflect;

import java.io.Serializable;

public final class ClassHolder implements Serializable {
    public Class type;
}
