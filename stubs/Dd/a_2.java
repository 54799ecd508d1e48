// Stand-in for a library's internal scope, which no registry serves: only the members the app's files call.
package Dd;

public class a_2 {
}
