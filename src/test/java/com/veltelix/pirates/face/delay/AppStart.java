/*
 * Runs a scripted walk through the app: an AppRunner reports the opening screen, then each
 * semicolon-separated step from the steps property is applied in order and reported after it.
 */
package com.veltelix.pirates.face.delay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: {@code mvn -q test -Dtest=AppStart -Dsteps="click:...;back"}.
 * With {@code -Donboarding=true} the walk starts on the first start's onboarding screen.
 * Runs only when asked for by name (see the pom's surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        AppRunner app = new AppRunner(Boolean.getBoolean("onboarding"));
        app.report("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            // An unset steps property splits into one empty piece, and ';;' leaves a blank one;
            // both are skipped.
            if (step.trim().isEmpty()) continue;
            app.step(step);
            app.report(step);
        }
    }
}
