// Stand-in for kotlin-reflect's internal classifier descriptor, which no registry serves: only the members the app's files call.
package zb;

public interface h_2 {
}
