/*
 * Payload that carries a sound's new elapsed value for a partial rebind.
 */
package app.filter.diff

data class Elapsed(val newElapsed: String)
