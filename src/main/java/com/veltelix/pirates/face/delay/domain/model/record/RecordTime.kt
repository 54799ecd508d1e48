package com.veltelix.pirates.face.delay.domain.model.record

/**
 * The longest a recording runs; value in seconds.
 */
enum class RecordTime(val value: Int) {
    _15S(15),
    _30S(30),
    _1M(60)
}
