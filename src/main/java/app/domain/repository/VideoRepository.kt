/*
 * Declares the suspend operations for saving, reading and deleting saved videos; SaveResultUseCase
 * calls insertVideo after copying a clip.
 */
package app.domain.repository

import com.veltelix.pirates.face.delay.domain.model.MyVideo

/**
 * The saved videos (table my_video). The library lists them through VideoRepositoryImpl.dao.
 */
interface VideoRepository {
    suspend fun insertVideo(video: MyVideo): Long

    suspend fun getVideo(id: Int): MyVideo?

    /** Removes the row and the video file. */
    suspend fun deleteVideo(video: MyVideo)
}
