package com.veltelix.pirates.face.delay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.otaliastudios.cameraview.StillCameraView;
import org.robolectric.RuntimeEnvironment;
import com.veltelix.pirates.face.delay.presentation.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app under Robolectric (its host here) and walks it as a user would. Used by the
 * README's start command through {@link AppStart} and by the tests.
 *
 * <p>Steps: {@code click:TEXT_OR_ID_NAME}, {@code type:ID_NAME=TEXT}, {@code back},
 * {@code wait:MILLIS}, {@code nav:DESTINATION_ID_NAME,intArg=N}. After each step it prints the
 * activity, the screens (fragments) shown and their texts, and writes a PNG of the window under
 * target/screens.
 */
public class AppRunner {
    public final ActivityController<MainActivity> controller;
    private int shot;

    public AppRunner() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        // A user who taps Allow on every permission request.
        shadow.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(MainActivity.class);
        // The camera's device edge: frames and video snapshots of a still image (StillCameraView).
        StillCameraView.install(controller.get());
        controller.setup();
        idle(300);
    }

    /** Lets the main looper and the app's background work run for about this long. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void step(String step) {
        String s = step.trim();
        if (s.isEmpty()) return;
        if (s.equals("back")) {
            controller.get().getOnBackPressedDispatcher().onBackPressed();
        } else if (s.startsWith("wait:")) {
            idle(Long.parseLong(s.substring(5)));
        } else if (s.startsWith("click:")) {
            View v = find(s.substring(6));
            if (v == null) throw new IllegalStateException("no view shows " + s.substring(6));
            v.performClick();
        } else if (s.startsWith("nav:")) {
            // nav:DESTINATION_ID_NAME,intArg=1,... opens a destination of the main graph directly.
            String[] parts = s.substring(4).split(",");
            Bundle args = new Bundle();
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=", 2);
                args.putInt(kv[0], Integer.parseInt(kv[1]));
            }
            Activity a = controller.get();
            int id = a.getResources().getIdentifier(parts[0], "id", a.getPackageName());
            navController().navigate(id, args);
        } else if (s.startsWith("type:")) {
            String[] kv = s.substring(5).split("=", 2);
            ((EditText) find(kv[0])).setText(kv[1]);
        } else {
            throw new IllegalArgumentException("unknown step " + s);
        }
        idle(300);
    }

    /** The main graph's controller (the activity's NavHostFragment). */
    public NavController navController() {
        for (Fragment f : ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavController();
        }
        throw new IllegalStateException("no NavHostFragment");
    }

    /** The visible view whose id name or text is this, clickable ones first. */
    public View find(String key) {
        List<View> all = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), all);
        View hit = null;
        for (View v : all) {
            boolean match = key.equals(idName(v))
                    || (v instanceof TextView && key.contentEquals(((TextView) v).getText()));
            if (match) {
                if (v.isClickable()) return v;
                if (hit == null) hit = v;
            }
        }
        // A text inside a clickable row: click the row.
        for (View v = hit; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.isClickable()) return v;
        }
        return hit;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The fragments shown, outermost first. */
    public List<String> screens() {
        List<String> out = new ArrayList<>();
        Activity a = controller.get();
        if (a instanceof FragmentActivity) screens(((FragmentActivity) a).getSupportFragmentManager(), out);
        return out;
    }

    private static void screens(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            if (!f.getClass().getName().startsWith("androidx.navigation")) out.add(f.getClass().getSimpleName());
            screens(f.getChildFragmentManager(), out);
        }
    }

    /** The texts shown on the window, in layout order. */
    public List<String> texts() {
        List<View> all = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), all);
        List<String> out = new ArrayList<>();
        for (View v : all) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Prints what is shown and writes a PNG of the window. */
    public void report(String label) {
        Activity a = controller.get();
        System.out.println("== " + label);
        System.out.println("activity: " + a.getClass().getName());
        System.out.println("screens: " + screens());
        System.out.println("texts: " + texts());
        View root = a.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", shot++, label.replaceAll("[^A-Za-z0-9]+", "_")));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.out.println("png: " + png.getPath());
        }
    }
}
