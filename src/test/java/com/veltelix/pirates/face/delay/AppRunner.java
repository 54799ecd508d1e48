/*
 * Runs the app's MainActivity under Robolectric and drives it by short text steps, tracking the
 * activity shown and the Intents the app starts. The constructor grants permissions, empties the
 * file provider cache and installs the camera view factory before creating the activity, then may
 * tap through the onboarding. Each step acts on the topmost window; then follow switches to a
 * newly started app activity, idle runs the looper, and drainStarted collects every other started
 * Intent. find, screens and texts walk the same visible views and added fragments, dialogs first,
 * and report prints them and draws the windows to a PNG.
 */
package com.veltelix.pirates.face.delay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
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
 * <p>Steps: {@code click:TEXT_OR_ID_NAME}, {@code type:ID_NAME=TEXT}, {@code back} (to the topmost dialog shown),
 * {@code wait:MILLIS}, {@code crash} (an uncaught exception on the main thread), {@code file:NAME}
 * (writes a small clip file NAME in the app's cache folder), {@code nav:DEST_ID_NAME?key=value&...}
 * (navigates the main graph straight to a destination; digits become Int arguments, {@code {cache}}
 * stands for the cache folder), {@code config:KEY=VALUE} (sets a remote config value, as
 * -Dremoteconfig.KEY does). A click also finds a view by its content description. After each
 * step it prints the activity, the screens (fragments) shown and
 * their texts, and writes a PNG of the window under target/screens.
 */
public class AppRunner {
    /**
     * Public so tests can reach the activity; follow replaces it when the app restarts
     * MainActivity.
     */
    public ActivityController<MainActivity> controller;
    /** The activity shown: MainActivity, or the crash screen after a crash. */
    private Activity current;
    /**
     * Number of the next PNG, so screenshots sort in the order they were taken.
     */
    private int shot;
    /**
     * How many entries of started report has printed already.
     */
    private int printed;
    /**
     * The last toast printed, so report prints each toast once.
     */
    private android.widget.Toast toast;
    /** The activities the app asked to start (share sheets, settings...), oldest first. */
    public final List<Intent> started = new ArrayList<>();

    /** Starts the app and, on its first start, takes the onboarding through to Home. */
    public AppRunner() {
        this(false);
    }

    /** With showOnboarding the walk starts on the onboarding screen, as a first start shows it. */
    public AppRunner(boolean showOnboarding) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        // A user who taps Allow on every permission request.
        shadow.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // FileProvider keeps each authority's folders in a static cache, but every test run here
        // has its own data folder: start with an empty cache.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        controller = Robolectric.buildActivity(MainActivity.class);
        // The camera's device edge: frames and video snapshots of a still image (StillCameraView).
        StillCameraView.install(controller.get());
        // setup runs create, start and resume, so the factory above is already in place for the
        // first inflation.
        controller.setup();
        current = controller.get();
        // Lets the first screen settle before any tap.
        idle(300);
        if (!showOnboarding) passOnboarding();
    }

    /** Keeps the language marked and taps through the onboarding pages. */
    private void passOnboarding() {
        // At most ten taps. Done is tried first, then Next, then Start, and the walk stops when
        // the onboarding is gone or shows none of them.
        for (int i = 0; i < 10 && screens().contains("CommonOnBoardingModuleFragment"); i++) {
            View v = find("Done");
            if (v == null) v = find("Next");
            if (v == null) v = find("Start");
            if (v == null) return;
            v.performClick();
            idle(300);
        }
    }

    /**
     * An uncaught exception on the main thread, handled as on a phone: the crash library's
     * provider (from the manifest) has installed its handler, which opens the crash screen.
     */
    public void crash(Throwable error) {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Looked up from the manifest, so a build without the crash library's provider fails
            // here with a clear message.
            ProviderInfo info = app.getPackageManager().getProviderInfo(new ComponentName(app,
                    "cat.ereza.customactivityoncrash.provider.CaocInitProvider"), 0);
            // Creating the provider runs its start-up, which installs the default handler read on
            // the next line.
            Robolectric.buildContentProvider(cat.ereza.customactivityoncrash.provider.CaocInitProvider.class)
                    .create(info);
            // Called with the main thread, where a thrown exception would go; the handler starts
            // the crash screen, which follow then opens.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), error);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the manifest has no crash provider", e);
        } finally {
            // The process would end here; the test JVM keeps its own handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Opens the app's activity that the last step started, if any (the crash screen, a restart). */
    private void follow() {
        // Only peeked, so Intents handled neither way stay queued for drainStarted.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next == null || next.getComponent() == null) return;
        String name = next.getComponent().getClassName();
        // A start of MainActivity counts as a restart only while the crash screen is shown. It is
        // then taken from the queue and built fresh, replacing controller.
        if (name.equals(MainActivity.class.getName()) && current != controller.get()) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            current = controller.get();
        } else if (name.startsWith("cat.ereza.customactivityoncrash")) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            current = Robolectric.buildActivity(cat.ereza.customactivityoncrash.activity.DefaultErrorActivity.class, next)
                    .setup().get();
        }
    }

    /** Lets the main looper and the app's background work run for about this long. */
    public void idle(long millis) {
        // Each pass advances the looper clock by 50 ms and sleeps 10 ms of wall time for
        // background threads. So idle(300) runs at most about 30 passes and about 1.5 s of looper
        // time, and even idle(0) runs one pass.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // Runs whatever the last pass made due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until [done] holds, for up to ten seconds (background work may be slow). */
    public void until(java.util.function.BooleanSupplier done) {
        until(10_000, done);
    }

    /** Lets the app run (its clock goes faster than the wall's) until [done] holds, for up to [millis]. */
    public void until(long millis, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) idle(50);
    }

    public void step(String step) {
        // Only the ends are trimmed: in click:   Español the spaces after the colon stay in the
        // key.
        String s = step.trim();
        if (s.isEmpty()) return;
        if (s.equals("back")) {
            // As on a phone: back goes to the topmost dialog shown (which cancels it), else to the activity.
            List<Dialog> shown = dialogs();
            if (!shown.isEmpty()) shown.get(0).onBackPressed();
            else ((androidx.activity.ComponentActivity) current).getOnBackPressedDispatcher().onBackPressed();
        } else if (s.equals("crash")) {
            crash(new RuntimeException("crash step"));
        } else if (s.startsWith("wait:")) {
            idle(Long.parseLong(s.substring(5)));
        } else if (s.startsWith("click:")) {
            View v = find(s.substring(6));
            // A view that cannot be found fails the step at once, rather than later at an
            // assertion.
            if (v == null) throw new IllegalStateException("no view shows " + s.substring(6));
            v.performClick();
        } else if (s.startsWith("file:")) {
            File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), s.substring(5));
            try (FileOutputStream out = new FileOutputStream(clip)) {
                out.write("clip".getBytes());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (s.startsWith("nav:")) {
            // The limit of 2 keeps any later question mark inside the arguments.
            String[] destAndArgs = s.substring(4).split("\\?", 2);
            Bundle args = new Bundle();
            if (destAndArgs.length > 1) {
                String cache = RuntimeEnvironment.getApplication().getCacheDir().getPath();
                for (String kv : destAndArgs[1].split("&")) {
                    // Each pair needs an equals sign, and the value may itself contain one.
                    String[] pair = kv.split("=", 2);
                    String value = pair[1].replace("{cache}", cache);
                    // Whole integers, with an optional minus, become Int arguments: previewId=8
                    // puts the Int 8, while resultPath stays a string.
                    if (value.matches("-?\\d+")) args.putInt(pair[0], Integer.parseInt(value));
                    else args.putString(pair[0], value);
                }
            }
            Activity a = controller.get();
            // The destination is looked up by its name as an id resource of the app's package.
            int dest = a.getResources().getIdentifier(destAndArgs[0], "id", a.getPackageName());
            navController().navigate(dest, args);
        } else if (s.startsWith("config:")) {
            String[] kv = s.substring(7).split("=", 2);
            System.setProperty("remoteconfig." + kv[0], kv[1]);
        } else if (s.startsWith("type:")) {
            String[] kv = s.substring(5).split("=", 2);
            ((EditText) find(kv[0])).setText(kv[1]);
        } else {
            throw new IllegalArgumentException("unknown step " + s);
        }
        // Order matters: follow must see a started activity before drainStarted moves it into
        // started.
        follow();
        idle(300);
        drainStarted();
    }

    private void drainStarted() {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        // Takes every queued Intent, oldest first.
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) started.add(i);
    }

    /** The main graph's controller (the activity's NavHostFragment). */
    public NavController navController() {
        // Only top-level fragments are searched, which is where the activity holds its
        // NavHostFragment.
        for (Fragment f : ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavController();
        }
        throw new IllegalStateException("no NavHostFragment");
    }

    /** The visible view whose id name or text is this, clickable ones first. */
    public View find(String key) {
        List<View> all = new ArrayList<>();
        // Dialogs come first, so a match in a dialog wins over one on the activity below.
        for (View root : windows()) collect(root, all);
        View hit = null;
        for (View v : all) {
            // A match is the whole id name, text or content description, case-sensitive.
            boolean match = key.equals(idName(v))
                    || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))
                    || (v.getContentDescription() != null && key.contentEquals(v.getContentDescription()));
            if (match) {
                // The first clickable match in walk order wins at once; otherwise the first match
                // is kept.
                if (v.isClickable()) return v;
                if (hit == null) hit = v;
            }
        }
        // A text inside a clickable row: click the row.
        for (View v = hit; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.isClickable()) return v;
        }
        // When no ancestor is clickable, the match itself is returned, and null when nothing
        // matched.
        return hit;
    }

    /** The dialogs shown, topmost first. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        if (current instanceof FragmentActivity) {
            List<Fragment> all = new ArrayList<>();
            fragments(((FragmentActivity) current).getSupportFragmentManager(), all);
            for (Fragment f : all) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                // A DialogFragment whose dialog is not yet made, or is no longer showing, is left
                // out.
                if (d != null && d.isShowing() && d.getWindow() != null) out.add(d);
            }
            // Fragments come in the order they were added, so reversing puts the last added, the
            // topmost, first.
            java.util.Collections.reverse(out);
        }
        return out;
    }

    /** The windows shown: open dialogs (topmost first), then the activity's. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        for (Dialog d : dialogs()) out.add(d.getWindow().getDecorView());
        out.add(current.getWindow().getDecorView());
        return out;
    }

    private static void fragments(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            // Fragments that are not added are skipped, along with their children.
            if (!f.isAdded()) continue;
            out.add(f);
            fragments(f.getChildFragmentManager(), out);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            // Ids with no resource name make the lookup throw, and then there is no name to match.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static void collect(View v, List<View> out) {
        // A view that is not VISIBLE hides its whole subtree, even children marked visible.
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
        Activity a = current;
        if (a instanceof FragmentActivity) screens(((FragmentActivity) a).getSupportFragmentManager(), out);
        return out;
    }

    private static void screens(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            // Navigation's host fragments are left out by package name, but their children are
            // still listed.
            if (!f.getClass().getName().startsWith("androidx.navigation")) out.add(f.getClass().getSimpleName());
            screens(f.getChildFragmentManager(), out);
        }
    }

    /** The texts shown on the window, in layout order. */
    public List<String> texts() {
        List<View> all = new ArrayList<>();
        for (View root : windows()) collect(root, all);
        List<String> out = new ArrayList<>();
        for (View v : all) {
            // Empty texts are skipped; the rest come dialogs first, then the activity, each in
            // tree order.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Prints what is shown and writes a PNG of the window. */
    public void report(String label) {
        Activity a = current;
        System.out.println("== " + label);
        System.out.println("activity: " + a.getClass().getName());
        System.out.println("screens: " + screens());
        System.out.println("texts: " + texts());
        // Compared by identity, so the same toast is printed once, even across reports.
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != toast) {
            toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        drainStarted();
        // Starts from printed, so each started Intent is printed once; a chooser also prints the
        // Intent it wraps, with its extras.
        for (; printed < started.size(); printed++) {
            Intent i = started.get(printed);
            Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started: " + i + (inner == null ? "" : " " + inner + " " + inner.getExtras()));
        }
        View root = a.getWindow().getDecorView();
        // A window not yet laid out has no size and yields no PNG.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            // Dialogs are drawn centred over the activity, as the system shows them.
            for (View d : windows()) {
                if (d == root || d.getWidth() == 0) continue;
                canvas.save();
                // Each dialog is centred: a 300 wide dialog over a 1080 wide activity is drawn
                // from x 390.
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            // Names sort by shot number: the label after click:Next at shot 3 gives
            // 03-after_click_Next.png.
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
