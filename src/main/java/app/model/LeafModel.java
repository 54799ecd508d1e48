/*
 * Abstract subclass of IntermediateModel with no members, so it cannot be instantiated until a
 * concrete class extends it.
 */
package app.model;

public abstract class LeafModel extends IntermediateModel {
}
