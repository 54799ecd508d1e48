// Stand-in for kotlin-reflect's internal (loaded Kotlin class), which no registry serves: only the members the app's files call.
package reflection;

public class LoadedKotlinClass {
    public Class<?> klass;
}
