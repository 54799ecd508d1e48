/*
 * Opens each destination of the main graph straight from MainActivity's nav controller, one after
 * another on the same back stack. After each one, it checks that the named fragment is the first
 * screen shown.
 */
package com.veltelix.pirates.face.delay;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** From MainActivity, each screen of the main graph opens without a crash. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void everyScreenOpens() {
        AppRunner app = new AppRunner();
        // The nav controller of the started activity's nav_host view drives every navigate below.
        NavController nav = Navigation.findNavController(app.controller.get(), R.id.nav_host);
        Bundle preview = new Bundle();
        // One previewId bundle is shared by the screens that read a preview; the other screens get
        // an empty bundle.
        preview.putInt("previewId", 1);
        // Each row holds a destination id, its arguments, and the class name that screens() is
        // expected to report first.
        Object[][] screens = {
            {R.id.filterPreviewDetailFragment, new Bundle(), "FilterPreviewDetailFragment"},
            {R.id.guidelineFragment, preview, "GuidelineFragment"},
            {R.id.cameraPreviewFragment, preview, "CameraPreviewFragment"},
            {R.id.addSoundFragment, new Bundle(), "AddSoundFragment"},
            {R.id.addFilterFragment, new Bundle(), "AddFilterFragment"},
            {R.id.resultPreviewFragment, preview, "ResultPreviewFragment"},
            {R.id.resultShareFragment, preview, "ResultShareFragment"},
            {R.id.myVideoDetailFragment, new Bundle(), "MyVideoDetailFragment"},
            {R.id.languageSettingFragment, new Bundle(), "LanguageSettingFragment"},
            {R.id.feedbackFragment, new Bundle(), "FeedbackFragment"},
        };
        for (Object[] screen : screens) {
            nav.navigate((Integer) screen[0], (Bundle) screen[1]);
            // Idling for 300 lets the transition finish before the screen is read and reported.
            app.idle(300);
            app.report((String) screen[2]);
            assertEquals(screen[2], app.screens().get(0));
        }
    }
}
