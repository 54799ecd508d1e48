// Stand-in for a myTarget SDK internal (markup parse context), which no registry serves: only the members the app's files call.
package ad.clicks;

public class MarkupContext {
}
