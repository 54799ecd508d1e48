// Stand-in for Vungle's AdConfig (under the obfuscated name the app calls), which no registry serves: only the members the app's files call.
package com.vungle.ads;

public class c_2 {
}
