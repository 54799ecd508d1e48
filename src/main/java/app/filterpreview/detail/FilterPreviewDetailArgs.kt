/*
 * Builds the detail screen's navigation arguments from a Bundle. A missing initialPosition becomes
 * 0 and a missing category becomes TRENDING. A category key that is present must hold a non-null
 * Category.
 */
package app.filterpreview.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelix.pirates.face.delay.domain.model.Category
import java.io.Serializable

data class FilterPreviewDetailArgs(
    val initialPosition: Int,
    val category: Category
) : NavArgs {
    override fun toString(): String =
        "FilterPreviewDetailFragmentArgs(initialPosition=$initialPosition, category=$category)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterPreviewDetailArgs {
            // Sets the bundle's class loader before reading, so that a Parcelable or Serializable
            // Category can be unmarshalled from it.
            bundle.classLoader = FilterPreviewDetailArgs::class.java.classLoader
            val initialPosition = if (bundle.containsKey("initialPosition")) bundle.getInt("initialPosition") else 0
            val category: Category
            if (bundle.containsKey("category")) {
                // A Category that is neither Parcelable nor Serializable cannot be read from a
                // Bundle, so it fails with UnsupportedOperationException instead.
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Category::class.java)
                ) {
                    throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null value throws IllegalArgumentException instead of falling back
                // to TRENDING.
                category = bundle.get("category") as Category?
                    ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
            } else {
                category = Category.TRENDING
            }
            return FilterPreviewDetailArgs(initialPosition, category)
        }
    }
}
