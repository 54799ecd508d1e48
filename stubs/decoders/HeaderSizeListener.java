// Stand-in for Glide's animated image header listener, which no registry serves: only the members the app's files call.
package decoders;

import android.graphics.ImageDecoder;
import options.DecodeOptions;

public class HeaderSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    public HeaderSizeListener(int width, int height, DecodeOptions options) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    }
}
