/*
 * Holds the navigation arguments for the preview detail screen and rebuilds them from a Bundle. A
 * missing previewId throws IllegalArgumentException, while category falls back to TRENDING only
 * when its key is absent.
 */
package app.preview.detail

import android.os.Bundle
import android.os.Parcelable
import com.veltelix.pirates.face.delay.domain.model.Category
import androidx.navigation.NavArgs
import java.io.Serializable

data class ItemPreviewDetailFragmentArgs(
    val previewId: Int,
    val category: Category = Category.TRENDING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemPreviewDetailFragmentArgs {
            // Setting the class loader lets the bundle restore a Category stored as Parcelable.
            bundle.classLoader = ItemPreviewDetailFragmentArgs::class.java.classLoader
            val previewId: Int
            if (bundle.containsKey("previewId")) {
                previewId = bundle.getInt("previewId")
            } else {
                throw IllegalArgumentException ("Required argument \"previewId\" is missing and does not have an android:defaultValue")
            }

            val category: Category
            if (bundle.containsKey("category")) {
                // If Category is an enum, it passes because enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) || Serializable::class.java.isAssignableFrom(
                        Category::class.java)) {
                    // A key that is present but holds null throws instead of using the default.
                    category =  (bundle.get("category") as Category?) ?: throw IllegalArgumentException ("Argument \"category\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Category::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                category = Category.TRENDING
            }

            return ItemPreviewDetailFragmentArgs(previewId, category)
        }
    }
}
