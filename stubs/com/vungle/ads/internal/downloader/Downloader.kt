// Stand-ins for Vungle SDK internals (a download request and the downloader), which no registry serves: only the members the app's files call.
package com.vungle.ads.internal.downloader

class i_2

class k_2
