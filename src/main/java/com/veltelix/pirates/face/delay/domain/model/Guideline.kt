package com.veltelix.pirates.face.delay.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltelix.pirates.face.delay.R

/** The guideline pages shown before the first recording, in page order. */
enum class Guideline(@StringRes val description: Int, @DrawableRes val thumbnail: Int) {
    GUIDE_1(R.string.guideline_1, R.drawable.guideline_1),
    GUIDE_2(R.string.guideline_2, R.drawable.guideline_2),
    GUIDE_3(R.string.guideline_3, R.drawable.guideline_3),
}
