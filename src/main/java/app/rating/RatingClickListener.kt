/*
 * One click listener serves two roles chosen by mode. With mode 0 it restarts the app from a crash
 * screen. Otherwise it drives a row of rating views, where mode 1 selects only the tapped view and
 * other modes select every view up to it. The constructors fill items with either a ClassHolder or
 * the list of rating views, and onClick casts items and ratingBar back according to mode.
 */
package app.rating

import android.app.Application
import android.content.Intent
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import com.bg.common.rate.ApplicationRatingBar
import com.bg.common.rate.EmojiRatingBar
import crash.CrashHandler
import app.reflect.ClassHolder
import java.io.Serializable
import rateanim.RateAnimationRunnable
import com.veltelix.pirates.face.delay.R

class RatingClickListener : View.OnClickListener {
    val mode: Int
    val items: Serializable
    /**
     * Holds the crash activity in mode 0. The layout constructor leaves it null, so the rating bar
     * is updated only once it is assigned from outside.
     */
    var ratingBar: KeyEvent.Callback? = null

    constructor(activity: DefaultErrorActivity, holder: ClassHolder) {
        this.mode = 0
        this.ratingBar = activity;
        this.items = holder;
    }

    constructor(layout: ViewGroup, mode: Int) {
        this.mode = mode
        val sm = ArrayList<View>()
        this.items = sm

        val delay = 100

        var nextDelay = 0
        for (index in 0 until layout.childCount) {
            val child = layout.getChildAt(index)
            // Only children tagged rate join the row; mode 2 sets their image, and other modes set
            // their background.
            if ("rate" == child.tag) {
                if (child is ImageView) {
                    if (mode == 2) {
                        child.setImageResource(R.drawable.rate_star_image)
                    } else {
                        child.setBackgroundResource(R.drawable.rate_star_background)
                    }
                }

                // A view's id becomes its index in the row, and onClick turns that index into a
                // rating of id + 1.
                child.id = sm.size
                child.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                child.isSelected = false
                child.setOnClickListener(this)

                sm.add(child)

                // Entry animations are staggered 100 ms apart, so the third rate child starts
                // after 200 ms.
                child.postDelayed(RateAnimationRunnable(child, if (mode == 2) 1 else 0), nextDelay.toLong())
                nextDelay += delay //延迟
            }
        }
    }

    override fun onClick(view: View) {
        when (mode) {
            1 -> {
                val id = view.id

                val list = items as ArrayList<*>
                var i = 0
                // In mode 1, tapping the second view (id 1) selects only that view and sets the
                // rating to 2.
                while (i < list.size) {
                    (list[i] as View)?.clearAnimation()

                    (list[i] as View)?.isSelected = (id == i)

                    i++
                }

                val bar = ratingBar as EmojiRatingBar?
                bar?.let {
                    bar.rating = id + 1
                    if (bar.onRatingChanged != null) {
                        bar.onRatingChanged!!(id + 1)
                    }
                }
            }
            0 -> {
                val holder = items as ClassHolder
                val restartClass: Class<*> = holder.type
                val application: Application? = CrashHandler.application

                val activity = ratingBar as DefaultErrorActivity

                //intent
                val intent = Intent(activity, restartClass)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )

                // The intent targets restartClass, so a component is present and the launcher
                // action and category are added.
                if (intent.component != null) {
                    intent.action = Intent.ACTION_MAIN
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                }

                // The restart activity is started before the process is killed and exit is called.
                activity.finish()
                activity.startActivity(intent)
                Process.killProcess(Process.myPid())
                System.exit(10)
            }
            else -> {
                val id = view.id

                val list = items as ArrayList<*>
                var i = 0
                // Here, tapping id 2 selects views 0 to 2 and sets the rating to 3.
                while (i < list.size) {
                    (list[i] as View)?.clearAnimation()

                    (list[i] as View)?.isSelected = (i <= id)

                    i++
                }

                val bar = ratingBar as ApplicationRatingBar?
                bar?.let {
                    bar.rating = id + 1
                    if (bar.onRatingChanged != null) {
                        bar.onRatingChanged!!(id + 1)
                    }
                }
            }
        }
    }
}
