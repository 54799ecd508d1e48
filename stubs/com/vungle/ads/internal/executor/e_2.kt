// Stand-in for a Vungle SDK internal (an executor), which no registry serves: only the members the app's files call.
package com.vungle.ads.internal.executor

class e_2
