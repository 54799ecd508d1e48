package com.veltelix.pirates.face.delay.domain.model.record

/**
 * The camera's recording states, in the order RecordStateOrdinalMap indexes.
 */
enum class RecordState {
    IDLE,
    TIMER,
    RECORDING,
    SAVING,
    FINISHED,
    ERROR
}
