package com.weldaza.app.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.weldaza.app.R

/**
 * An {@link ImageView} that optionally derives one of its measurements from the other using a
 * fixed aspect ratio.
 *
 *
 * The dominant measurement (i.e. the one that is externally defined) can be specified via the
 * optional {@code dominantMeasurement} attribute. By default this is {@link #MEASUREMENT_WIDTH}.
 */
class AspectImageView : AppCompatImageView {

    private val DEFAULT_ASPECT_RATIO = 1F
    private var DEFAULT_ASPECT_RATIO_ENABLED = false
    private val DEFAULT_DOMINANT_MEASUREMENT get() = MEASUREMENT_WIDTH

    /**
     * Stays 0 until set. The single-argument constructor never sets it, so enabling the ratio
     * there without setting one gives no usable dependent side.
     */
    private var aspectRatio = 0F

    /**
     * The aspect ratio that this `AspectImageView`'s view should be fixed to.
     *
     * @return width / height
     */
    fun getAspectRatio(): Float = aspectRatio

    /**
     * Set the aspect ratio of the view, valid only when AspectRatioEnabled is enabled.
     * Requests a layout when the aspect ratio is enabled.
     *
     * @param aspectRatio aspect ratio (width / height)
     */
    fun setAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
        if (aspectRatioEnabled) {
            requestLayout()
        }
    }

    private var aspectRatioEnabled = false

    /**
     * Whether to enable overriding the measured size of the Image with the aspect ratio.
     *
     * @return whether the aspectRatio is being applied or not.
     */
    fun getAspectRatioEnabled(): Boolean = aspectRatioEnabled

    fun setAspectRatioEnabled(aspectRatioEnabled: Boolean) {
        this.aspectRatioEnabled = aspectRatioEnabled
        requestLayout()
    }

    /**
     * 0 equals MEASUREMENT_WIDTH, so width is dominant by default.
     */
    private var dominantMeasurement = 0

    /**
     * The dominant measurement for a view specifies which measurement will be externally defined
     * and conversely, which will be defined in terms of the aspect ratio.
     *
     * @return the dominant measurement -- one of {@link #MEASUREMENT_HEIGHT} or
     * {@link #MEASUREMENT_WIDTH}
     */
    fun getDominantMeasurement(): Int = dominantMeasurement

    fun setDominantMeasurement(dominantMeasurement: Int) {
        // Only 0 (width) or 1 (height) is accepted. The XML attribute skips this check, so other
        // values surface later in onMeasure as IllegalStateException.
        if (dominantMeasurement != MEASUREMENT_HEIGHT
                && dominantMeasurement != MEASUREMENT_WIDTH) {
            throw IllegalArgumentException("Invalid measurement type.")
        }
        this.dominantMeasurement = dominantMeasurement
        requestLayout()
    }

    /**
     * DEFAULT_DOMINANT_MEASUREMENT is initialized earlier and reads this field before its
     * initializer runs. It gets the JVM default 0, which matches only while this value stays 0.
     */
    var MEASUREMENT_WIDTH = 0
        private set

    val MEASUREMENT_HEIGHT = 1


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AspectImageView)
        // Get the aspect ratio to assign. Defaulting to 1 if not specified.
        aspectRatio = a.getFloat(R.styleable.AspectImageView_saiv_aspectRatio, DEFAULT_ASPECT_RATIO)

        // Whether the aspect ratio should be applied at all.
        aspectRatioEnabled = a.getBoolean(R.styleable.AspectImageView_saiv_aspectRatioEnabled, DEFAULT_ASPECT_RATIO_ENABLED)

        // Determine whether width or height is externally defined.
        dominantMeasurement = a.getInt(R.styleable.AspectImageView_saiv_dominantMeasurement, DEFAULT_DOMINANT_MEASUREMENT)
        a.recycle()
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so that the measured size of the dominant side exists before the other side
        // is derived from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (!aspectRatioEnabled) { //Disabled, return immediately.
            return
        }

        val width: Int
        val height: Int
        if (dominantMeasurement == MEASUREMENT_WIDTH) {
            var measuredWidth = getMeasuredWidth()
            // The ratio is width / height, so the height is the width divided by it, truncated. A
            // width of 301 at ratio 2 gives a height of 150.
            height = (measuredWidth / aspectRatio).toInt()
            setMeasuredDimension(measuredWidth, height)
        } else if (dominantMeasurement == MEASUREMENT_HEIGHT) {
            var measuredHeight = getMeasuredHeight()
            // Here the width is the height times the ratio. A height of 200 at ratio 1.5 gives a
            // width of 300.
            width = (measuredHeight * aspectRatio).toInt()
            setMeasuredDimension(width, measuredHeight)
        } else {
            throw IllegalStateException("Unknown measurement with ID " + dominantMeasurement)
        }
    }

}
