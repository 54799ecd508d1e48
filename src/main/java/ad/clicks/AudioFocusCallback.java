/*
 * Combines the platform audio focus change listener with MediaListener in one type.
 */
package ad.clicks;

import android.media.AudioManager;

public interface AudioFocusCallback extends AudioManager.OnAudioFocusChangeListener, MediaListener {
}
