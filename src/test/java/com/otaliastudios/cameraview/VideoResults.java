/*
 * Fills a VideoResult.Stub with only the file and builds the result from it, for
 * StillCameraView.stopVideo to pass to onVideoTaken.
 */
package com.otaliastudios.cameraview;

import java.io.File;

/**
 * Builds the VideoResult that CameraView hands to onVideoTaken (its constructor is package-private).
 */
public final class VideoResults {
    private VideoResults() {}

    public static VideoResult of(File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        return new VideoResult(stub);
    }
}
