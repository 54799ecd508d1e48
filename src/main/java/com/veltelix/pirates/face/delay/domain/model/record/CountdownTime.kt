package com.veltelix.pirates.face.delay.domain.model.record

import com.veltelix.pirates.face.delay.R

/**
 * The wait before recording starts: value in seconds (OFF records at once), icon for the
 * countdown button and label for the countdown list.
 */
enum class CountdownTime(val value: Int, val icon: Int, val label: Int) {
    OFF(0, R.drawable.ic_countdown_off, R.string.countdown_off),
    THREE(3, R.drawable.ic_countdown, R.string.countdown_3s),
    FIVE(5, R.drawable.ic_countdown, R.string.countdown_5s),
    TEN(10, R.drawable.ic_countdown, R.string.countdown_10s)
}
