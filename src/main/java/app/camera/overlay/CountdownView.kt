/*
 * Runs a four-step photo-booth countdown over the camera preview, where index i in titleViews,
 * imageViews and overlayViews belongs to the same step. runFilterSequence starts one coroutine
 * that calls showCountdownAndCapture for 0 to 3 in order, so each step finishes before the next
 * begins. Each step counts down in its title, flashes its overlay, snapshots the view and puts one
 * horizontal band of that snapshot into its image view. The spacer views held in constraints mark
 * where those bands start and end.
 */
package app.camera.overlay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.animation.ContinuationAnimatorListener
import app.binding.CountdownViews
import app.utils.hide
import app.utils.show
import com.veltelix.pirates.face.delay.R
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

class CountdownView(context: Context) : FilterOverlayView(context) {

    /**
     * Each list holds four views in step order and is read by index, so only indexes 0 to 3 are
     * valid.
     */
    val titleViews: List<TextView>
    val imageViews: List<ImageView>
    val overlayViews: List<View>
    /**
     * Holds the root and spacer views; showCountdownAndCapture reads topSpace, middleSpace and
     * bottomSpace from it to find each band's edges.
     */
    val constraints: CountdownViews

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_filter_countdown, this, false)
        addView(view)

        // Fails construction at once with the layout's resource name when a required view is
        // absent, rather than leaving a null to fail later.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val titleView1 = view.findViewById<TextView>(R.id.v_title_1) ?: missingView(R.id.v_title_1)
        val titleView2 = view.findViewById<TextView>(R.id.v_title_2) ?: missingView(R.id.v_title_2)
        val titleView3 = view.findViewById<TextView>(R.id.v_title_3) ?: missingView(R.id.v_title_3)
        val titleView4 = view.findViewById<TextView>(R.id.v_title_4) ?: missingView(R.id.v_title_4)

        val topSpace = view.findViewById<View>(R.id.v_guideline_top_space)
            ?: missingView(R.id.v_guideline_top_space)
        val overlayTop = view.findViewById<View>(R.id.v_guideline_1) ?: missingView(R.id.v_guideline_1)
        val overlayMiddle = view.findViewById<View>(R.id.v_guideline_2) ?: missingView(R.id.v_guideline_2)
        val overlayBottom = view.findViewById<View>(R.id.v_guideline_3) ?: missingView(R.id.v_guideline_3)
        val overlayBottom2 = view.findViewById<View>(R.id.v_guideline_4) ?: missingView(R.id.v_guideline_4)

        val imageView1 = view.findViewById<ImageView>(R.id.v_image_1) ?: missingView(R.id.v_image_1)
        val imageView2 = view.findViewById<ImageView>(R.id.v_image_2) ?: missingView(R.id.v_image_2)
        val imageView3 = view.findViewById<ImageView>(R.id.v_image_3) ?: missingView(R.id.v_image_3)
        val imageView4 = view.findViewById<ImageView>(R.id.v_image_4) ?: missingView(R.id.v_image_4)

        val group = view.findViewById<Group>(R.id.v_guideline_group) ?: missingView(R.id.v_guideline_group)
        val middleSpace = view.findViewById<View>(R.id.v_guideline_middle_space)
            ?: missingView(R.id.v_guideline_middle_space)
        val bottomSpace = view.findViewById<View>(R.id.v_guideline_bottom_space)
            ?: missingView(R.id.v_guideline_bottom_space)

        // The cast throws ClassCastException if the inflated layout's root is not a
        // ConstraintLayout.
        val root = view as ConstraintLayout

        constraints = CountdownViews().apply {
            this.root = root
            this.topSpace = topSpace
            this.overlay1 = overlayTop
            this.overlay2 = overlayMiddle
            this.overlay3 = overlayBottom
            this.overlay4 = overlayBottom2
            this.group = group
            this.middleSpace = middleSpace
            this.bottomSpace = bottomSpace
        }

        titleViews = listOf(titleView1, titleView2, titleView3, titleView4)
        imageViews = listOf(imageView1, imageView2, imageView3, imageView4)
        overlayViews = listOf(overlayTop, overlayMiddle, overlayBottom, overlayBottom2)
    }

    override fun runFilterSequence() {
        runCountdownSequence()
    }

    internal suspend fun showCountdownAndCapture(index: Int) {
        val title = titleViews[index]
        val image = imageViews[index]
        val overlay = overlayViews[index]

        title.show()

        // Four one-second waits: the title reads 3, 2, 1 and 0 after 1, 2, 3 and 4 seconds, then
        // hides right away, so 0 is shown only for an instant.
        for (timer in 3 downTo 0) {
            delay(1000)
            title.text = String.format(Locale.getDefault(), "%d", timer)
        }
        title.hide()

        // Animate overlay
        val flashIn = ObjectAnimator.ofFloat(overlay, FrameLayout.ALPHA, 0f, 1f)
        val flashOut = ObjectAnimator.ofFloat(overlay, FrameLayout.ALPHA, 1f, 0f)
        val animatorSet = AnimatorSet().apply {
            playSequentially(flashIn, flashOut)
        }
        overlay.show()

        // Suspends until the ContinuationAnimatorListener given the continuation resumes it, so
        // the snapshot below waits for the flash.
        suspendCoroutine<Unit> { continuation ->
            animatorSet.apply {
                // A duration set on the AnimatorSet applies to each child animator, so fading in
                // and out takes 400 ms in all.
                duration = 200L
                interpolator = LinearInterpolator()
                addListener(ContinuationAnimatorListener(continuation, 2))
                start()
            }
        }

        // Everything in this block, including hiding the overlay, runs only when takeSnapshot
        // returns a bitmap.
        takeSnapshot()?.let { bitmap ->
            val fullWidth = bitmap.width.toFloat()
            val fullHeight = bitmap.height.toFloat()
            val scaleWidth = fullWidth / this@CountdownView.width
            val scaleHeight = fullHeight / this@CountdownView.height
            // Width times bitmap.width / width works out to about the bitmap's width, so the crop
            // spans the full width; a 540-wide view with a 1080-wide bitmap gives 1080.
            val leftMargin = (this@CountdownView.width * scaleWidth).toInt()

            // Band i runs from the bottom of the spacer above it to the top of the spacer below
            // it; step 0 starts at 0 and step 3 ends at the view's height.
            val topY = when (index) {
                1 -> (constraints.topSpace as View).bottom
                2 -> (constraints.middleSpace as View).bottom
                3 -> (constraints.bottomSpace as View).bottom
                else -> 0
            }
            val to = when (index) {
                0 -> (constraints.topSpace as View).top
                1 -> (constraints.middleSpace as View).top
                2 -> (constraints.bottomSpace as View).top
                else -> this@CountdownView.height
            }
            // Scales view coordinates to bitmap pixels; with scale 2, a topSpace bottom of 240 and
            // a middleSpace top of 480, step 1 crops rows 480 to 960.
            val topMargin = (topY * scaleHeight).toInt()
            val bottomMargin = (to * scaleHeight).toInt()
            val cropRect = Rect(0, topMargin, leftMargin, bottomMargin)
            // createBitmap throws IllegalArgumentException if the band has zero or negative height
            // or reaches past the bitmap.
            val imageCrop = Bitmap.createBitmap(
                bitmap,
                cropRect.left,
                cropRect.top,
                cropRect.width(),
                cropRect.height()
            )
            image.setImageBitmap(imageCrop)

            // Each step removes the inherited cameraListener from cameraView; nothing happens if
            // either is null.
            cameraListener?.let {
                cameraView?.removeCameraListener(it)
            }

            overlay.hide()
        }
    }

    private fun runCountdownSequence() {
        launchInScope {
            // The steps run one after another inside a single coroutine, and 0..3 matches the four
            // entries of each view list.
            for (i in 0..3) {
                showCountdownAndCapture(i)
            }
        }
    }

}
