/*
 * Abstract subclass of BaseModel with no members of its own, adding one more level beneath Model.
 */
package app.model;

public abstract class IntermediateModel extends BaseModel {
}
