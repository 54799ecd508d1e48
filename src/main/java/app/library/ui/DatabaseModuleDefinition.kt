package app.library.ui

import android.app.Application
import androidx.room.Room
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

/**
 * Kind 0 compares two lists by size, kind 1 builds the [AppDatabase], any other kind returns its video DAO.
 */
class DatabaseModuleDefinition(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val old = first as List<*>
                val new = second as List<*>
                // Lists of equal size count as equal, so a change of content at the same size
                // counts as no change.
                old.size == new.size
            }
            1 -> {
                val scope = first as Scope
                val application: Application =
                    try {
                        // Any failure here is rethrown as MissingAndroidContextException with the
                        // androidContext() hint, and the original exception is dropped.
                        scope.get<Application>(Application::class, null)
                    } catch (e: Exception) {
                        throw MissingAndroidContextException(
                            "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                        )
                    }
                Room.databaseBuilder(application, AppDatabase::class.java, "face_delay_db").build()
            }
            else -> {
                // Fails with ClassCastException unless the scope resolves an AppDatabase.
                val scope = first as Scope
                scope.get<AppDatabase>(AppDatabase::class, null).myVideoDao()
            }
        }
    }
}
