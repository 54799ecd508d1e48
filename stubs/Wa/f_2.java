// Stand-in for a Vungle SDK internal listener (Wa.f_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package Wa;

public class f_2 {
}
