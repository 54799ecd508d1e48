// Stand-in for a myTarget SDK internal (extra data), which no registry serves: only the members the app's files call.
package z9;

public class d_2 {
}
