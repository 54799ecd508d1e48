package com.veltelix.pirates.face.delay.domain.model.record

/**
 * One row of the countdown list; isSelected marks the chosen countdown.
 */
data class CountdownTimeItem(val time: CountdownTime, val isSelected: Boolean)
