// Stand-in for Glide's decode options, which no registry serves: only the members the app's files call.
package options;

public class DecodeOptions {
}
