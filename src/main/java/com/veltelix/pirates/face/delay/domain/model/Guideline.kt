package com.veltelix.pirates.face.delay.domain.model

import com.veltelix.pirates.face.delay.R

/**
 * The guideline pages in page order: each has its text and its picture.
 */
enum class Guideline(val description: Int, val thumbnail: Int) {
    GUIDE_1(R.string.guideline_1, R.drawable.guideline_1),
    GUIDE_2(R.string.guideline_2, R.drawable.guideline_2),
    GUIDE_3(R.string.guideline_3, R.drawable.guideline_3),
}
