package playback

/** The result screen's seek callback: SeekCallback type 1. */
typealias PlayerStateCallback = app.preview.detail.SeekCallback
