// Stand-in for a Firebase components internal (config), which no registry serves: only the members the app's files call.
package components;

public class ComponentConfig {
}
