// Stand-in for the library root class that app.model's abstract chain extends; nothing calls a member of it.
package app.model;

public abstract class Model {
}
