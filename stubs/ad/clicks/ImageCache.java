// Stand-in for a myTarget SDK internal (image cache), which no registry serves: only the members the app's files call.
package ad.clicks;

public class ImageCache {
}
