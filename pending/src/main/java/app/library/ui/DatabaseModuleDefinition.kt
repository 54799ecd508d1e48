package app.library.ui

import android.app.Application
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase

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
                val scope = first as Dd.a_2
                val application: Application =
                    try {
                        // Any failure here is rethrown as md.a_2 with the androidContext() hint,
                        // and the original exception is dropped.
                        scope.a(Application::class, null) as Application
                    } catch (e: Exception) {
                        throw md.a_2(
                            "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                            0,
                        )
                    }
                T1.g_2.a(application, "face_delay_db", AppDatabase::class.java).b() as AppDatabase
            }
            else -> {
                // Fails with ClassCastException unless the scope resolves an AppDatabase.
                val scope = first as Dd.a_2
                (scope.a(AppDatabase::class, null) as AppDatabase).myVideoDao()
            }
        }
    }
}
