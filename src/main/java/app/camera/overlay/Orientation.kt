/*
 * Plain two-value enum; the ordinals are 0 for VERTICAL and 1 for HORIZONTAL.
 */
package app.camera.overlay

/**
 * The axis an overlay's effect moves along: VERTICAL goes top to bottom, HORIZONTAL left to right.
 */
enum class Orientation {
    VERTICAL,
    HORIZONTAL
}
