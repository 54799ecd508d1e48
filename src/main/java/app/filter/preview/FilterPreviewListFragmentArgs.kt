/*
 * Reads the category navigation argument from a Bundle. A missing key falls back to
 * Category.TRENDING. A key that holds null, or a Category type that is neither Parcelable nor
 * Serializable, throws an exception.
 */
package app.filter.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelix.pirates.face.delay.domain.model.Category
import java.io.Serializable

public data class FilterPreviewListFragmentArgs(
  public val category: Category,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FilterPreviewListFragmentArgs {
      // The class loader is set first so the bundle can unmarshal a Parcelable Category.
      bundle.setClassLoader(FilterPreviewListFragmentArgs::class.java.getClassLoader())
      val __category : Category?
      if (bundle.containsKey("category")) {
        // This check depends only on the Category type, not on the bundle, so every call with the
        // key present gives the same result.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
            Serializable::class.java.isAssignableFrom(Category::class.java)) {
          __category = bundle.get("category") as Category?
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, unlike a missing key.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        __category = Category.TRENDING
      }
      return FilterPreviewListFragmentArgs(__category)
    }
  }
}
