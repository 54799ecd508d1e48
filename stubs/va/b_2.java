// Stand-in for the Unity Ads SCAR query id map, which no registry serves: only the members the app's files call.
package va;

import java.util.HashMap;

public class b_2 {
    public Object a = new HashMap<String, String>();
}
