/*
 * Robolectric shadows CustomActivityOnCrash so that only its process-kill method has an empty
 * body.
 */
package crash;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * CustomActivityOnCrash ends the process (System.exit) once its crash screen is started or a
 * restart is sent; under Robolectric that would end the test JVM, so here the process goes on.
 * Everything else in the library runs as written. Set for every test in robolectric.properties.
 */
@Implements(value = CustomActivityOnCrash.class, isInAndroidSdk = false)
public class ShadowCustomActivityOnCrash {
    /**
     * The method's name and static signature must match the library's, or the real method runs.
     */
    @Implementation
    protected static void killCurrentProcess() {}
}
