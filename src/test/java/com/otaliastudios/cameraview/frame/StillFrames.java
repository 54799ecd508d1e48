/*
 * Builds camera frames in YUV_420_888 whose three planes are each filled with one byte value, for
 * StillCameraView to hand to frame processors. frame wraps a PlaneImage in a library Frame, so
 * processors read it through the same Frame calls they use for a camera frame.
 */
package com.otaliastudios.cameraview.frame;

import android.graphics.ImageFormat;
import android.media.Image;

import com.otaliastudios.cameraview.size.Size;

import java.nio.ByteBuffer;

/**
 * Test stand-in at the device edge: camera frames as the Camera2 engine hands them to a
 * FrameProcessor (an android.media.Image in YUV_420_888), filled with one colour.
 */
public final class StillFrames {
    private StillFrames() {}

    /** A frame of the given size whose every pixel has the given Y, U and V. */
    public static Frame frame(int width, int height, int y, int u, int v, long time) {
        Image image = new PlaneImage(width, height, y, u, v);
        // The Frame needs a manager to belong to; each call makes its own, with a pool size of
        // one.
        Frame frame = new Frame(new ImageFrameManager(1));
        frame.setContent(image, time, 0, 0, new Size(width, height), ImageFormat.YUV_420_888);
        return frame;
    }

    private static final class PlaneImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        PlaneImage(int width, int height, int y, int u, int v) {
            this.width = width;
            this.height = height;
            // Chroma planes are half size, rounded up: 360 by 640 gives 180 by 320, and a width of
            // 361 gives 181.
            int cw = (width + 1) / 2;
            int ch = (height + 1) / 2;
            planes = new Plane[] {
                    new FilledPlane(width, height, width, y),
                    new FilledPlane(cw, ch, cw, u),
                    new FilledPlane(cw, ch, cw, v)
            };
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() {}
    }

    private static final class FilledPlane extends Image.Plane {
        private final int rowStride;
        private final ByteBuffer buffer;

        FilledPlane(int width, int height, int rowStride, int value) {
            this.rowStride = rowStride;
            // Rows are packed, with the stride equal to the plane width and a pixel stride of 1;
            // the 360 by 640 Y plane holds 230400 bytes.
            byte[] data = new byte[rowStride * height];
            // The cast keeps the low eight bits, so 150 is stored as -106 and reads back as 150
            // when taken unsigned.
            java.util.Arrays.fill(data, (byte) value);
            buffer = ByteBuffer.wrap(data);
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }
}
