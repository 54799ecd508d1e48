// Stand-in for a Facebook SDK internal (the app-events logger built from a Context, com.facebook.appevents.j_2), which is not on the class path: analytics do nothing, so it logs nothing.
package com.facebook.appevents

import android.content.Context

class j_2(context: Context)
