// Stand-in for a Unity Ads SDK internal (store API event), which no registry serves: only the members the app's files call.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer operationId, String result) {
    }
}
