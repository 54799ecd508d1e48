/*
 * Declares an abstract subtype of Model that adds no fields or methods.
 */
package app.model;

public abstract class BaseModel extends Model {
}
