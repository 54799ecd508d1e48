/*
 * Supplies values for an AddSoundFragment on demand, for use as a lazy initializer. Type 0 gets
 * the audio player from Koin, type 1 returns the arguments or throws if they are null, and any
 * other type returns the fragment itself.
 */
package app.filter.diff

import player.PlayerController as AudioPlayer
import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment
import org.koin.android.ext.android.getKoin

class FragmentLazyProvider(
    val fragment: AddSoundFragment,
    private val type: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (type) {
            0 -> fragment.getKoin().get<AudioPlayer>(AudioPlayer::class, null)
            1 -> {
                val args = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
                args
            }
            else -> fragment
        }
    }
}
