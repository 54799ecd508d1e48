// Stand-in for a myTarget SDK internal (load error with message), which no registry serves: only the members the app's files call.
package mediation;

import errors.AdLoadError;

public class LoadingError implements AdLoadError {
    public String message;
}
