// Stand-in for a myTarget SDK internal (load error), which no registry serves: only the members the app's files call.
package errors;

public interface AdLoadError {
}
