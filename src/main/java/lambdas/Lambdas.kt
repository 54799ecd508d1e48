/*
 * Gives two app.filter.diff types the names MyVideoDetailFragment uses; the aliases add no
 * behaviour.
 */
package lambdas

/** MyVideoDetailFragment's names for the shared switch classes. */
typealias FragmentCallback = app.filter.diff.TaskRunnable
typealias LazyViewModelLambda = app.filter.diff.DependencyFactory
