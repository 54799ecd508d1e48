package app.filter.payload

/**
 * Payload for a filter row whose selection alone changed.
 */
data class SelectedChange(val selected: Boolean)
