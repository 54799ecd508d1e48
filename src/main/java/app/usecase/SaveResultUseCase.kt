/*
 * Saves a finished recording by copying the file on the IO dispatcher, then recording its path and
 * the current date through the repository.
 */
package app.usecase

import android.content.Context
import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps a recorded clip: copies it into the app's videos folder and adds its my_video row.
 * Returns the saved file's path.
 */
class SaveResultUseCase(private val context: Context, private val repository: VideoRepository) {
    suspend operator fun invoke(resultPath: String): String {
        val saved = withContext(Dispatchers.IO) {
            val source = File(resultPath)
            val folder = File(context.filesDir, "videos").apply { mkdirs() }
            // A file of the same name is replaced and the source is kept; a missing source throws,
            // and then no row is added.
            source.copyTo(File(folder, source.name), overwrite = true)
        }
        repository.insertVideo(MyVideo(path = saved.absolutePath, date = Date()))
        return saved.absolutePath
    }
}
