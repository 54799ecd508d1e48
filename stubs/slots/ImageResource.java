// Stand-in for a myTarget SDK internal (image data), which no registry serves: only the members the app's files call.
package slots;

public class ImageResource {
}
