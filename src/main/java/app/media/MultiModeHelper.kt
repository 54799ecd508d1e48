/*
 * Bundles several unrelated jobs into one class, and the constructor's mode picks which one an
 * object does. The jobs are sample-size tables read from MP4 stsz data through two byte-reader
 * types, a byte grid, top-inset sizing for a view, and width and colour animation for a dots page
 * indicator. The two Int fields change meaning with the mode: a fixed sample size and count, grid
 * width and height, a base height and top padding, or the dots chosen by the last scroll. Members
 * that use target cast it to the type their mode stores, so calling one on an object built for
 * another mode can throw ClassCastException.
 */
package app.media

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.R as ConstraintR
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import app.math.Interpolation
import android.graphics.drawable.GradientDrawable
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import exoformat.TrackFormat
import exomp4.DataAtom
import exomp4.SampleSizeProvider
import exoutil.ParsableBytes
import mediaextractor.SampleSizeReader
import mediamp4.DataBox
import java.util.ArrayList

// Shared helper whose behaviour is chosen by [mode]; [target] holds the object that mode works on.
class MultiModeHelper : OnApplyWindowInsetsListener, SampleSizeProvider, SampleSizeReader {
    /**
     * Set only by the constructor; readNextSampleSize and toString branch on it, while the other
     * methods simply assume the matching target type.
     */
    val mode: Int
    val target: Any?
    var sizeOrPosition = 0
    /**
     * Meaning depends on mode: sample count, grid height, base top padding, or the dot that
     * followed the selected one on the last scroll.
     */
    var countOrNext = 0

    constructor(dotsIndicator: DotsIndicator) {
        this.mode = 4
        this.target = dotsIndicator
        // Both fields start at -1 so that the first onDotsScrolled call skips resetting dots left
        // over from an earlier position.
        this.sizeOrPosition = -1
        this.countOrNext = -1
    }

    /**
     * Mode 2 allocates sampleCount rows of sampleSize zero bytes, which getCell reads as row y,
     * column x; any other mode keeps no target and limits the count to 1..8.
     */
    constructor(sampleSize: Int, sampleCount: Int, mode: Int) {
        this.mode = mode
        when (mode) {
            2 -> {
                this.target = Array(sampleCount) { ByteArray(sampleSize) }
                this.sizeOrPosition = sampleSize
                this.countOrNext = sampleCount
            }

            else -> {
                this.target = null

                sizeOrPosition = sampleSize

                // Keeps the low three bits and maps 0 to 8, so a count of 16 gives 8 and 13 gives
                // 5.
                val count = sampleCount and 7
                countOrNext = if (count == 0) 8 else count
            }
        }
    }

    constructor() {
        this.mode = 1
        // Holds 256 slots, all null at construction.
        this.target = arrayOfNulls<MultiModeHelper>(256)
        this.sizeOrPosition = 0
        this.countOrNext = 0
    }

    /**
     * Reads the fixed sample size and the sample count from stsz data held in ParsableBytes, and
     * leaves the reader at the first per-sample entry for readNextSampleSize.
     */
    constructor(atom: DataAtom, format: TrackFormat) {
        this.mode = 5
        this.target = atom.data
        (target as ParsableBytes).setPosition(12)
        // Position 12 skips the box header and version/flags, so the next two ints are the fixed
        // size and then the count.
        var fixedSampleSize = (target as ParsableBytes).readInt()
        if ("audio/raw" == format.mimeType) {
            val pcmFrameSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount)
            // For raw PCM each sample must be a whole number of frames; with 16-bit stereo a frame
            // is 4 bytes, so a stated size of 6 or 0 is replaced by 4, and raw audio never reaches
            // the -1 marker.
            if (fixedSampleSize == 0 || fixedSampleSize % pcmFrameSize != 0) {
                Log.w(
                    "AtomParsers",
                    "Audio sample size mismatch. stsd sample size: $pcmFrameSize, stsz sample size: $fixedSampleSize",
                )
                fixedSampleSize = pcmFrameSize
            }
        }
        // -1 marks that every sample size has to be read from the data.
        sizeOrPosition = if (fixedSampleSize == 0) -1 else fixedSampleSize
        // Read after the fixed size, so the reader now sits at the per-sample table.
        countOrNext = (target as ParsableBytes).readInt()
    }

    constructor(box: DataBox, format: Format) {
        this.mode = 7
        this.target = box.data
        (target as ParsableByteArray).setPosition(12)
        // Same rules as the ParsableBytes constructor, applied to ParsableByteArray.
        var fixedSampleSize = (target as ParsableByteArray).readInt()
        if ("audio/raw" == format.sampleMimeType) {
            val pcmFrameSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount)
            if (fixedSampleSize == 0 || fixedSampleSize % pcmFrameSize != 0) {
                Log.w(
                    "BoxParsers",
                    "Audio sample size mismatch. stsd sample size: $pcmFrameSize, stsz sample size: $fixedSampleSize",
                )
                fixedSampleSize = pcmFrameSize
            }
        }
        // -1 marks that every sample size has to be read from the data.
        sizeOrPosition = if (fixedSampleSize == 0) -1 else fixedSampleSize
        // Leaves the reader at the per-sample table that the non-5 branch of readNextSampleSize
        // consumes.
        countOrNext = (target as ParsableByteArray).readInt()
    }

    /**
     * Both branches return the same field, so every mode gets the stored size, including the -1
     * marker.
     */
    override fun getSampleSize(): Int =
        when (mode) {
            5 -> sizeOrPosition
            else -> sizeOrPosition
        }

    override fun getSampleCount(): Int =
        when (mode) {
            5 -> countOrNext
            else -> countOrNext
        }

    /**
     * With a fixed size, each call returns it without touching the reader; with -1, each call
     * consumes the next four bytes, so calls follow table order and should stop after
     * getSampleCount entries. Any mode other than 5 treats target as ParsableByteArray.
     */
    override fun readNextSampleSize(): Int =
        when (mode) {
            5 -> {
                val fixedSize = sizeOrPosition
                if (fixedSize == -1) (target as ParsableBytes).readInt() else fixedSize
            }

            else -> {
                val fixedSize = sizeOrPosition
                if (fixedSize == -1) (target as ParsableByteArray).readInt() else fixedSize
            }
        }

    // Grows the target view's base height and top padding by the top inset.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(7).top
        val targetView = target as View
        val baseHeight = sizeOrPosition
        // A negative base height is left untouched; otherwise a base of 56 with a top inset of 24
        // gives 80.
        if (baseHeight >= 0) {
            targetView.layoutParams.height = baseHeight + top
            // Assigning the params back makes the view request a new layout; changing the height
            // field alone would not.
            targetView.layoutParams = targetView.layoutParams
        }
        // Padding is computed from the stored base each time, so repeated inset dispatches do not
        // add up.
        targetView.setPadding(
            targetView.paddingLeft,
            countOrNext + top,
            targetView.paddingRight,
            targetView.paddingBottom,
        )
        return insets
    }

    override fun toString(): String =
        when (mode) {
            2 -> {
                val sb = StringBuilder(this.sizeOrPosition * 2 * this.countOrNext + 2)
                for (i in 0..<this.countOrNext) {
                    val rows = this.target as Array<ByteArray?>
                    for (j in 0..<this.sizeOrPosition) {
                        // A cell holding 0 prints " 0", one holding 1 prints " 1", and any other
                        // value or a null row prints two spaces.
                        when (rows[i]?.get(j)) {
                            0.toByte() -> sb.append(" 0")
                            1.toByte() -> sb.append(" 1")
                            else -> sb.append("  ")
                        }
                    }
                    sb.append('\n')
                }
                sb.toString()
            }

            else -> super.toString()
        }

    /**
     * Attribute 0 sets sizeOrPosition to a resource id, defaulting to 0. Attribute 1 sets
     * countOrNext. If attribute 1 names a layout, it is inflated without a parent and fed to a
     * ConstraintSet.
     */
    internal constructor(context: Context, parser: XmlResourceParser) {
        this.mode = 0
        target = ArrayList<MultiModeHelper?>()
        // -1 stands for no constraints resource until that attribute is read.
        this.countOrNext = -1
        val typedArray =
            context.obtainStyledAttributes(
                Xml.asAttributeSet(parser),
                ConstraintR.styleable.State,
            )
        val count = typedArray.getIndexCount()
        for (i in 0..<count) {
            when (val attr = typedArray.getIndex(i)) {
                ConstraintR.styleable.State_android_id -> this.sizeOrPosition = typedArray.getResourceId(attr, this.sizeOrPosition)
                ConstraintR.styleable.State_constraints -> {
                    this.countOrNext = typedArray.getResourceId(attr, this.countOrNext)
                    // getResourceTypeName throws Resources.NotFoundException if the id does not
                    // name an existing resource.
                    val typeName = context.resources.getResourceTypeName(
                        this.countOrNext,
                    )
                    context.resources.getResourceName(
                        this.countOrNext,
                    )
                    if ("layout" == typeName) {
                        ConstraintSet()
                            .clone(
                                LayoutInflater.from(context)
                                    .inflate(this.countOrNext, null) as ConstraintLayout,
                            )
                    }
                }
            }
        }
        // The TypedArray must be recycled once read; the ids are already copied into the fields.
        typedArray.recycle()
    }

    /**
     * Stores the view with its base height and top padding, which onApplyWindowInsets adds the top
     * inset to.
     */
    constructor(view: View, baseHeight: Int, basePaddingTop: Int) {
        this.mode = 3
        this.sizeOrPosition = baseHeight
        target = view
        this.countOrNext = basePaddingTop
    }

    /**
     * Stores a byte array together with an offset and a length into it.
     */
    constructor(bytes: ByteArray, offset: Int, length: Int) {
        this.mode = 6
        target = bytes
        this.sizeOrPosition = offset
        this.countOrNext = length
    }

    /**
     * A null row throws NullPointerException, and indices outside the grid throw
     * ArrayIndexOutOfBoundsException.
     */
    fun getCell(x: Int, y: Int): Byte =
        (target as Array<ByteArray?>)[y]?.get(x)!!

    /**
     * Only the low eight bits are kept, so 257 is stored as 1 and 255 as -1.
     */
    fun setCell(x: Int, y: Int, cellValue: Int) {
        (target as Array<ByteArray?>)[y]!![x] = cellValue.toByte()
    }

    /**
     * Stores 1 or 0, the two values that toString prints as digits.
     */
    fun setCellFlag(x: Int, y: Int, flag: Boolean) {
        (target as Array<ByteArray?>)[y]!![x] = (if (flag) 1 else 0).toByte()
    }

    /**
     * Resizes and recolours the dot being left and the dot being approached, then resets dots that
     * the previous call changed and that fall outside the new pair.
     */
    fun onDotsScrolled(progressFraction: Float, position: Int) {
        var checkedPosition = (position + progressFraction)
        val dotsIndicator = target as DotsIndicator

        val lastDot = dotsIndicator.dots.size - 1

        // Keeps the last dot from pointing at a next dot that does not exist.
        if (checkedPosition == lastDot.toFloat()) {
            // With five dots, position 4 at fraction 0 gives 4.0, which becomes 3.9999: selected
            // 3, next 4, progress near 1, so the last dot stays fully selected.
            checkedPosition -= 0.0001f
        }

        val selectedPosition = checkedPosition.toInt()
        val nextPosition = selectedPosition + 1

        // With no dots, lastDot is -1 and the method returns here; a negative selected position
        // also returns.
        if (nextPosition > lastDot || selectedPosition < 0) {
            return
        }

        // The fractional part: 0 when resting on selectedPosition, and near 1 just before reaching
        // the next dot.
        val progress = checkedPosition % 1

        val previousSelectedDot =
            dotsIndicator.dots[selectedPosition] as ImageView

        previousSelectedDot.setWidth(
            Interpolation.blend(
                1f,
                progress,
                (dotsIndicator.k - 1) * dotsIndicator.dotsSize,
                dotsIndicator.dotsSize,
            ).toInt(),
        )

        if (nextPosition in dotsIndicator.dots.indices) {
            val selectedDot = dotsIndicator.dots[nextPosition] as ImageView
            // Width rises linearly from dotsSize at progress 0, while the previous dot's width
            // comes from Interpolation.blend over the same two sizes.
            selectedDot.setWidth(
                ((dotsIndicator.k - 1) * dotsIndicator.dotsSize * progress + dotsIndicator.dotsSize).toInt(),
            )

            // rightDot is the background of the dot at selectedPosition, and leftDot that of the
            // dot at nextPosition.
            val rightDot = previousSelectedDot.background as GradientDrawable
            val leftDot = selectedDot.background as GradientDrawable

            // Colours change only when the selected and normal colours differ; otherwise both
            // backgrounds keep their colour.
            if (dotsIndicator.selectedDotColor != dotsIndicator.dotsColor) {
                val dotColor: Int
                val selectedDotColor: Int

                with(dotsIndicator.o) {
                    dotColor = evaluate(
                        progress,
                        dotsIndicator.selectedDotColor,
                        dotsIndicator.dotsColor
                    ) as Int
                    // Uses the same progress as dotColor, with start and end colours swapped.
                    selectedDotColor = evaluate(
                        progress,
                        dotsIndicator.dotsColor,
                        dotsIndicator.selectedDotColor
                    ) as Int
                }

                leftDot.setColor(selectedDotColor)

                if (dotsIndicator.l && selectedPosition <= dotsIndicator.pager!!.g()) {
                    rightDot.setColor(dotsIndicator.selectedDotColor)
                } else {
                    rightDot.setColor(dotColor)
                }
            }

        }

        // Redraws the indicator after the width and colour changes.
        dotsIndicator.invalidate()

        // Skipped on the first call, while both fields are still -1.
        if (sizeOrPosition != -1) {
            // Moving forward from selected 1 to selected 3 resets dots 1 and 2, which earlier
            // calls left widened.
            if (selectedPosition > sizeOrPosition) {
                for (pos in sizeOrPosition until selectedPosition) refreshDot(pos)
            }

            // Moving back from an old next of 4 to a new next of 2 with selected 1 resets dot 4,
            // then dots 3 through 4.
            if (nextPosition < countOrNext) {
                refreshDot(countOrNext)

                for (pos in selectedPosition + 2..countOrNext) refreshDot(pos)
            }
        }

        // Stored so that the next call knows which dots it may have to reset.
        sizeOrPosition = selectedPosition
        countOrNext = nextPosition
    }

    /**
     * Sets the dot at idx back to dotsSize width, then calls the indicator's b with idx.
     */
    fun refreshDot(idx: Int) {
        val dotsIndicator = target as DotsIndicator

        val dotNext = dotsIndicator.dots[idx] as View

        dotNext.setWidth(dotsIndicator.dotsSize.toInt())
        dotsIndicator.b(idx)
    }
}
