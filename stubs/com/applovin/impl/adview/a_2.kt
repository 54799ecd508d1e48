// Stand-in for an AppLovin SDK internal (an ad view controller), which no registry serves: only the members the app's files call.
package com.applovin.impl.adview

class a_2
