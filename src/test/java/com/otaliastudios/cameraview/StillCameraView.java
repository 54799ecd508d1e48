package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Test stand-in at the device edge: a CameraView whose picture snapshots are taken of a still
 * bitmap instead of a camera. The result reaches the listeners on the main thread, as the library
 * delivers it; a null picture gives data that does not decode.
 */
public class StillCameraView extends CameraView {
    public Bitmap picture;
    public int snapshots = 0;

    public StillCameraView(Context context) {
        super(context);
    }

    /** The listeners the camera holds now. */
    public int listenerCount() {
        return mListeners.size();
    }

    @Override
    public void takePictureSnapshot() {
        snapshots++;
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.format = PictureFormat.JPEG;
        stub.rotation = 0;
        if (picture != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            stub.data = out.toByteArray();
        } else {
            stub.data = new byte[] {1, 2, 3};
        }
        PictureResult result = new PictureResult(stub);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : new ArrayList<>(mListeners)) {
                listener.onPictureTaken(result);
            }
        });
    }
}
