// Stand-in for the IAB OM SDK's CreativeType as bundled in myTarget, which no registry serves: only the members the app's files call.
package com.iab.omid.library.corpmailru.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT,
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO
}
