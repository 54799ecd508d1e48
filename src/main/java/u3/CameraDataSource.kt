package u3

/**
 * The camera's repository as RecordViewModel takes it. The one object behind it is also read as
 * r3.PreviewSoundSource (previews and sounds) and data.CacheRepository (filters): data.CameraRepository.
 */
interface CameraDataSource
