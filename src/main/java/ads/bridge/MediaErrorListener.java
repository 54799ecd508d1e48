/*
 * MediaPlayer error listener that serves two kinds of observer, chosen by type. Type 0 treats the
 * observer as a PlayerController: it logs what and extra, resets the controller only if it has
 * started, and returns true so the player treats the error as handled. Every other type passes the
 * call to f8_2.a with the observer.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.inmobi.media.f8_2;

import text.Concat;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   public final Object observer;
   public final int type;

   @Override
   public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
      switch (type) {
         case 0:
         {
            PlayerController controller = (PlayerController) observer;
            String str = Concat.ints(what, extra, "error: ", " extra: ");
            Validator.logInfo(PlayerLog.tag, "MediaPlayer error: " + str);
            if (controller.started) {
               controller.reset();
            }

            return true;
         }
         default:
            return f8_2.a((f8_2) observer, mediaPlayer, what, extra);
      }
   }
   public MediaErrorListener(Object observer, int type) {
      this.type = type;
      this.observer = observer;
   }
}
