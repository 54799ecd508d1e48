/*
 * Replaces the camera's output with fixed data so the app's camera screens can run without a
 * device. Picture and video snapshots post their results to the listeners through the main looper,
 * so a test sees them only after idling it. install puts a layout factory on the activity before
 * it is created, so every CameraView in its layouts becomes a frame-feeding instance with a plain
 * bitmap. Frames start on attach and stop on detach, and video links a snapshot to the stopVideo
 * that ends it.
 */
package com.otaliastudios.cameraview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.frame.StillFrames;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Test stand-in at the device edge: a CameraView whose picture snapshots are taken of a still
 * bitmap instead of a camera. The result reaches the listeners on the main thread, as the library
 * delivers it; a null picture gives data that does not decode. A video snapshot writes a small
 * file and reports its start; stopVideo reports its end and the taken video with that file. With
 * feedFrames (install), the frame processors get a still frame every FRAME_MS while the view is
 * attached, and open starts no camera engine.
 */
public class StillCameraView extends CameraView {
    /**
     * Source of picture snapshots, compressed as PNG; install gives it a one-colour 360 by 640
     * bitmap.
     */
    public Bitmap picture;
    /**
     * Counts takePictureSnapshot calls, so a test can check how many pictures were asked for.
     */
    public int snapshots = 0;

    public boolean feedFrames = false;
    /**
     * The file of the video snapshot in progress; when none is in progress it is null, and
     * stopVideo then does nothing.
     */
    private File video;
    private final Handler main = new Handler(Looper.getMainLooper());
    public static final long FRAME_MS = 100;

    public StillCameraView(Context context) {
        super(context);
    }

    public StillCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Before the activity is created: every CameraView its layouts inflate becomes a
     * StillCameraView that feeds frames; other views are made as AppCompat (or the platform) makes
     * them.
     */
    public static void install(Activity activity) {
        // Set before the activity is created, so its first inflation already goes through this
        // factory.
        activity.getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Layouts name the view by its full class name, which is the name the inflater
                // passes here.
                if (CameraView.class.getName().equals(name)) {
                    StillCameraView view = new StillCameraView(context, attrs);
                    view.feedFrames = true;
                    view.picture = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
                    view.picture.eraseColor(0xFF9A6E58);
                    return view;
                }
                // A null return lets the inflater build the view itself.
                if (!(activity instanceof AppCompatActivity)) return null;
                // AppCompat's delegate still makes every other view, so widgets keep the types
                // they would have without this factory.
                return ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
    }

    private final Runnable frames = new Runnable() {
        @Override
        public void run() {
            // The processors are copied, so one can be added or removed during process without
            // breaking the loop.
            for (FrameProcessor processor : new ArrayList<>(mFrameProcessors)) {
                processor.process(StillFrames.frame(360, 640, 120, 110, 150, System.nanoTime()));
            }
            // The runnable posts itself again, so frames keep coming every FRAME_MS until
            // onDetachedFromWindow removes it.
            main.postDelayed(this, FRAME_MS);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (feedFrames) main.postDelayed(frames, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the detach, so no frame reaches the processors of a detached view.
        main.removeCallbacks(frames);
        super.onDetachedFromWindow();
    }

    /** In the app's walk (feedFrames) there is no device to open: no engine starts. */
    @Override
    public void open() {
        if (!feedFrames) super.open();
    }

    @Override
    public void takeVideoSnapshot(@NonNull File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few fixed bytes are enough for the file to exist and be non-empty.
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        } catch (IOException e) {
            // Write failures surface as unchecked exceptions, since the overridden method declares
            // none.
            throw new RuntimeException(e);
        }
        video = file;
        main.post(() -> {
            for (CameraListener listener : new ArrayList<>(mListeners)) listener.onVideoRecordingStart();
        });
    }

    /** The device fails: the listeners get a camera error, as the engine reports one. */
    public void fail() {
        main.post(() -> {
            for (CameraListener listener : new ArrayList<>(mListeners)) {
                listener.onCameraError(new CameraException(CameraException.REASON_FAILED_TO_CONNECT));
            }
        });
    }

    @Override
    public void stopVideo() {
        File file = video;
        if (file == null) return;
        // Cleared before posting, so a second stopVideo does not report the same video twice.
        video = null;
        main.post(() -> {
            for (CameraListener listener : new ArrayList<>(mListeners)) {
                // Each listener gets the end of recording before the taken video.
                listener.onVideoRecordingEnd();
                listener.onVideoTaken(VideoResults.of(file));
            }
        });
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
