// Stand-in for a myTarget SDK internal (parse error listener), which no registry serves: only the members the app's files call.
package listeners;

import ad.clicks.ParseError;

public interface ErrorListener {
    void reportError(ParseError error);
}
