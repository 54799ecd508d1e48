// Stand-in for AppLovin SDK's image view helper (loads no image), which no registry serves: only the members the app's files call.
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.j_2

class ImageViewUtils {
    companion object {
        fun d(sdk: j_2?, url: String?, view: ImageView?, uri: Uri?) {
        }
    }
}
