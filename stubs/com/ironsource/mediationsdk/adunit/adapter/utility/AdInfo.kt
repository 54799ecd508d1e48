// Stand-in for ironSource's ad info, which no registry serves: only the members the app's files call.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
