// Stand-in for a myTarget SDK internal (HTTP response; a new one is a failure with no code), which no registry serves: only the members the app's files call.
package net;

public class HttpResponse {
    public boolean success;
    public int code;
    public Object body;
    public Object message = "";
}
