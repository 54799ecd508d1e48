// Stand-in for the dots indicator's page listener, which no registry serves: only the members the app's files call.
package pages;

public interface PageListener {
}
