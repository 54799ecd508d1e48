// Stand-in for a myTarget SDK internal (image resource), which no registry serves: only the members the app's files call.
package images;

public class ImageResource {
    public final String url;
    public int width;
    public int height;

    public ImageResource(String url) {
        this.url = url;
    }
}
