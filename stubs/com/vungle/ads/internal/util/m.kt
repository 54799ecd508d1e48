// Stand-in for a Vungle SDK internal (the path provider), which no registry serves: only the members the app's files call.
package com.vungle.ads.internal.util

class m
