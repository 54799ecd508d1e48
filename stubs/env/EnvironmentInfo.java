// Stand-in for a myTarget SDK internal (environment info), which no registry serves: only the members the app's files call.
package env;

public class EnvironmentInfo {
}
