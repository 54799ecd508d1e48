/*
 * Room-backed VideoRepository that runs every DAO call on Dispatchers.IO, so callers can suspend
 * on it from the main thread.
 */
package app.data.repository

import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import dao.MyVideoDao
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRepositoryImpl(
    val dao: MyVideoDao,
) : VideoRepository {
    override suspend fun insertVideo(video: MyVideo): Long = withContext(Dispatchers.IO) { dao.insert(video) }

    override suspend fun getVideo(id: Int): MyVideo? = withContext(Dispatchers.IO) { dao.getById(id) }

    override suspend fun deleteVideo(video: MyVideo) {
        withContext(Dispatchers.IO) {
            dao.deleteById(video.id)
            // The database row goes first, then the file at video.path; File.delete returns false
            // instead of throwing when the file is gone.
            File(video.path).delete()
        }
    }
}
