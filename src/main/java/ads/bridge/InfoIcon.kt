/*
 * Holds an info icon's image, click target and layout; the empty constructor uses blank URLs,
 * TOP_LEFT and default Dimensions.
 */
package ads.bridge

data class InfoIcon(
    val imageUrl: String,
    val clickthroughUrl: String,
    val position: InfoIconPosition,
    val margin: Dimensions,
    val padding: Dimensions,
    val size: Dimensions
) {
    constructor(): this("", "", InfoIconPosition.TOP_LEFT, Dimensions(), Dimensions(), Dimensions())
}
