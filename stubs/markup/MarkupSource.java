// Stand-in for a myTarget SDK internal (markup source), which no registry serves: only the members the app's files call.
package markup;

public class MarkupSource {
}
