package com.veltelix.pirates.face.delay.domain.model.record

/**
 * The answer of the apply dialogs: take the newly chosen filter or sound, or keep the current one.
 */
enum class ApplyEvent {
    ApplyNew,
    KeepCurrent,
}
