package com.veltelix.pirates.face.delay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheSplash() {
        AppRunner app = new AppRunner();
        assertEquals("SplashFragment", app.screens().get(0));
    }
}
