// Stand-in for an AppLovin SDK internal (the SDK core handle), which no registry serves: only the members the app's files call.
package com.applovin.impl.sdk

class j_2
