/*
 * Many unrelated deferred computations share one class: invoke casts target to the type the chosen
 * branch expects and returns that branch's result, so a mismatched id and target fails with a
 * ClassCastException. Most branches read a field, build one object or return the target under a
 * narrower type. The longer ones close a web view whose page has not loaded, map annotation
 * arguments to constants, list nullability setting descriptions, collect package scopes, and
 * create and restore a navigation controller for a host fragment. Only the two constructor values
 * are kept between calls.
 */
package ads.bridge

import adapters.SourceAdapter
import android.os.Handler
import androidx.fragment.app.Fragment
import navigation.NavBackStackEntryState
import navigation.NavHostFragment
import builtins.BuiltinNames
import classdata.ClassData
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.presentation.page.home.HomeFragment
import com.veltelix.pirates.face.delay.presentation.page.home.filters.FiltersFragment
import com.veltelix.pirates.face.delay.presentation.page.home.filters.previews.FilterPreviewListFragment
import com.veltelix.pirates.face.delay.presentation.page.home.library.LibraryFragment
import com.veltelix.pirates.face.delay.presentation.page.language.LanguageSettingFragment
import com.veltelix.pirates.face.delay.presentation.page.result_share.ResultShareFragment
import com.veltelix.pirates.face.delay.presentation.page.splash.SplashFragment
import constants.EnumConstant
import descriptors.BuiltDescriptor
import descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import org.koin.core.parameter.ParametersHolder
import errors.ErrorType
import androidx.media3.extractor.DefaultExtractorsFactory
import javaannotations.ArgumentMapper
import javaannotations.ArgumentNames
import javaannotations.KindAnnotation
import javaannotations.KindsAnnotation
import javaargs.ArrayArgument
import javaargs.EnumArgument
import kotlin.jvm.internal.Lambda
import listutil.Lists
import org.koin.android.ext.android.get
import lookup.StoreViewModels
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import names.ClassRef
import names.Identifier
import androidx.navigation.NavDeepLink
import androidx.navigation.NavInflater
import navigation.NavigationController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import navigators.SavedStateCallback
import nullability.NullabilitySettings
import packages.PackageScope
import reflection.LookupTask
import resolution.ResolverComponents
import scopes.ScopeView
import kotlinx.serialization.PolymorphicSerializer
import serialsupport.DescriptorUtils
import serialsupport.SingletonSerializer
import sources.DataSource
import splash.SplashDependency
import tasks.ValueTask
import wiring.ComponentHolder

/**
 * Zero-argument function whose body is chosen by [id]; each body works on [target].
 */
class SwitchProviderLambda(val target: Any?, val id: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Ids not listed, including negative ones, reach the else branch, which expects target to be
     * an array and returns its iterator; each listed branch fixes the target type it needs.
     */
    override fun invoke(): Any? {
        val receiver = target
        return when (id) {
            0 -> {
                // The holder's component must also be a HandlerSource; its handler is wrapped in a
                // new dispatcher on each call.
                val handler: Handler = ((receiver as ComponentHolder).component as HandlerSource).handler()
                HandlerDispatcher(handler)
            }

            1 -> (receiver as SdkComponentHolder).sdkComponent.value
            2 -> (receiver as SortedSetSource).factory.invoke()
            3 -> (receiver as ConfigurationHolder).config.store.snapshot().build()
            4 -> {
                val cacheDataSourceFactory = (receiver as MediaCache).cacheDataSourceFactory
                // The factory reads media through the cache's data source factory and parses
                // containers with the default media3 extractors.
                ProgressiveMediaSource.Factory(cacheDataSourceFactory, DefaultExtractorsFactory())
            }

            5 -> {
                val registry = receiver as ComponentRegistry
                // Both registry values are read on each call and returned together, primary first.
                ComponentPair(registry.primary.value, registry.secondary.value)
            }

            6 -> {
                val protocol = receiver as WebViewProtocol
                // The page did not finish loading in time: report it and close the view
                if (!protocol.pageLoaded) {
                    SdkLog.log(
                        "CBViewProtocol",
                        "Webview seems to be taking more time loading the html content, so closing the view."
                    )
                    // The timeout event carries an empty payload and is sent before the impression
                    // is touched; with no impression tracker, only the log and this event happen.
                    protocol.sendEvent(ViewEvent.TIMEOUT_EVENT, "")
                    val tracker = (protocol.host.controller as AdController).impressionTracker
                    if (tracker != null) {
                        val error = ErrorType.WEB_VIEW_PAGE_LOAD_TIMEOUT
                        val state = tracker.impressionState
                        // A finished impression state leads to closing the display through its
                        // callback; otherwise the state is failed with WEB_VIEW_PAGE_LOAD_TIMEOUT.
                        if (state.isFinished()) {
                            tracker.session.display.callback.close()
                        } else {
                            state.fail(error)
                        }
                    }
                }
                // Every path, loaded or not, returns Unit.
                Unit
            }

            7 -> {
                val task = receiver as LookupTask
                // The resolver is searched by the task's key, and compute runs at call time, not
                // when the task was created.
                task.resolver.find(task.key).compute()
            }

            8 -> (receiver as ClassData).members.value
            9 -> "| >> parameters " + (receiver as ParametersHolder) + " "
            // Returns the target itself typed as HomeFragment; the other fragment branches work
            // the same way, and a target of another type throws.
            10 -> receiver as HomeFragment
            11 -> SourceAdapter(receiver as DataSource)
            12 -> {
                val navController = receiver as NavigationController
                // The inflater shares the controller's context and navigator provider.
                NavInflater(navController.context, navController.navigatorProvider)
            }

            13 -> NavDeepLink(receiver as String)
            14 -> receiver as FiltersFragment
            15 -> {
                val settings = receiver as NullabilitySettings
                // The capacity 10 is only an initial size hint. Order is global level, optional
                // migration entry, then one entry per annotation, duplicates dropped. Example:
                // global "strict", migration "warn" and annotation A at "ignore" give ["strict",
                // "under-migration:warn", "@A:ignore"].
                buildSet(10) {
                    add(settings.globalLevel.description)
                    val migrationLevel = settings.migrationLevel
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for ((key, value) in settings.annotationLevels) {
                        add("@" + key + ":" + value.description)
                    }
                }.toTypedArray()
            }

            16 -> receiver as FilterPreviewListFragment
            17 -> {
                val argument = (receiver as KindAnnotation).argument
                // Only an EnumArgument whose entry name appears in kindsByName yields a result, an
                // EnumConstant of the kind enum stored under valueKey; any other argument or an
                // unknown name gives an empty map, never null.
                val enumArgument = if (argument is EnumArgument) argument else null
                val kind = if (enumArgument != null) {
                    ArgumentMapper.kindsByName[Identifier.of(enumArgument.entry.name).asText()]
                } else {
                    null
                }
                val constant = if (kind != null) {
                    EnumConstant(ClassRef.of(BuiltinNames.kindEnum), Identifier.of(kind.name))
                } else {
                    null
                }
                val map = if (constant != null) mapOf(Pair(ArgumentNames.valueKey, constant)) else null
                map ?: emptyMap<Identifier, Any?>()
            }

            18 -> {
                val argument = (receiver as KindsAnnotation).argument
                // An array argument passes all its elements and a single enum argument is wrapped
                // in a one-element list, so toConstant always gets a list; other argument kinds
                // give an empty map.
                val constant = if (argument is ArrayArgument) {
                    ArgumentMapper.toConstant(argument.elements())
                } else if (argument is EnumArgument) {
                    ArgumentMapper.toConstant(listOf(argument))
                } else {
                    null
                }
                val map = if (constant != null) mapOf(Pair(ArgumentNames.targetsKey, constant)) else null
                map ?: emptyMap<Identifier, Any?>()
            }

            19 -> {
                val navHostFragment = receiver as NavHostFragment
                // A detached fragment has no context, so creation stops here before any controller
                // exists.
                val context = navHostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavigationController(context)
                // The lifecycle observer is removed from any earlier owner and added to the host
                // fragment, so it stays registered on one lifecycle.
                if (navHostFragment != navController.lifecycleOwner) {
                    val previousOwner = navController.lifecycleOwner
                    val observer = navController.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    navController.lifecycleOwner = navHostFragment
                    navHostFragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = navHostFragment.viewModelStore
                // The view model tied to the fragment's store can only be replaced while the back
                // queue is empty; once entries exist, a differing store throws.
                if (navController.viewModel != StoreViewModels.forStore(viewModelStore)) {
                    if (!navController.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.viewModel = StoreViewModels.forStore(viewModelStore)
                }
                val navigatorProvider = navController.navigatorProvider
                // The dialog navigator is registered first and uses the host's child fragment
                // manager.
                navigatorProvider.addNavigator(
                    DialogFragmentNavigator(
                        navHostFragment.requireContext(),
                        navHostFragment.childFragmentManager
                    )
                )
                val fragmentContext = navHostFragment.requireContext()
                val childManager = navHostFragment.childFragmentManager
                val fragmentId = navHostFragment.id
                // Fall back to the default container id when the fragment has none
                val containerId = if (fragmentId == 0 || fragmentId == -1) R.id.nav_host_fragment_container else fragmentId
                // Fragment destinations are placed into containerId through the same child
                // fragment manager.
                navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, childManager, containerId))
                // Null when nothing was saved under this key, as on a first creation; then all
                // restore steps below are skipped.
                val savedNavController = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedNavController != null) {
                    // The class loader is set before reading so the bundle can unpack parcelables
                    // of the app's own classes.
                    savedNavController.classLoader = context.classLoader
                    navController.navigatorState =
                        savedNavController.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore =
                        savedNavController.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Earlier per-id states are cleared so only the restored ones remain.
                    backStackStates.clear()
                    val destIds = savedNavController.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedNavController.getStringArrayList("android-support-nav:controller:backStackIds")
                    // destIds and backStackIds are read as parallel lists: index i of one pairs
                    // with index i of the other. Example: destIds [5, 9] with ids ["a", "b"] map 5
                    // to "a" and 9 to "b".
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            navController.backStackIdsByDestination[destId] = backStackIds[index]
                            index++
                        }
                    }
                    val stateIds = savedNavController.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            // Each state id has its own array stored under the base key plus ":"
                            // and the id; ids with no stored array are skipped.
                            val parcelables = savedNavController.getParcelableArray(
                                "android-support-nav:controller:backStackStates:" + stateId
                            )
                            if (parcelables != null) {
                                val states = ArrayDeque<NavBackStackEntryState>(parcelables.size)
                                for (parcelable in parcelables.iterator()) {
                                    // The saved order is kept: the first array element ends up at
                                    // the front of the deque.
                                    states.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates[stateId] = states
                            }
                        }
                    }
                    navController.deepLinkHandled =
                        savedNavController.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The key just read is registered again for saving, so the controller's state is
                // written back on the next save.
                navHostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState", SavedStateCallback(navController, 0)
                )
                val savedRootNavGraphId = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A restored graph id replaces the one the fragment already holds.
                if (savedRootNavGraphId != null) {
                    navHostFragment.graphId = savedRootNavGraphId.getInt("android-support-nav:fragment:graphId")
                }
                navHostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId", SavedStateCallback(navHostFragment, 1)
                )
                val rootNavGraphId = navHostFragment.graphId
                val navInflater = navController.navInflater
                // Graph choice: a nonzero graph id on the fragment, possibly restored above, wins;
                // otherwise a nonzero id from the arguments is used with its start destination
                // arguments; with neither, no graph is set.
                if (rootNavGraphId != 0) {
                    navController.setGraph(navInflater.value.inflate(rootNavGraphId), null)
                } else {
                    val arguments = navHostFragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs =
                        arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navController.setGraph(navInflater.value.inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                // The controller is returned even when no graph was set.
                navController
            }

            20 -> receiver as LibraryFragment
            21 -> receiver as LanguageSettingFragment
            22 -> {
                val serializer = receiver as PolymorphicSerializer<*>
                // The serial name, open polymorphic kind, an empty element list and a
                // DescriptorBuilder for this serializer are passed; the result is wrapped in a
                // ContextDescriptor with the serializer's base class.
                val descriptor = com.facebook.appevents.m.i(
                    "kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf<SerialDescriptor>(),
                    DescriptorBuilder(serializer, 15)
                )
                ContextDescriptor(descriptor, serializer.baseClass)
            }

            23 -> {
                val scope = receiver as PackageScope
                val binaryClasses = scope.part.partsByName.values
                val list = ArrayList<ScopeView>()
                for (binaryClass in binaryClasses) {
                    // The components are cast for each binary class; a null from createScope is
                    // skipped, so the array can be shorter than partsByName.
                    val components = scope.context.components as ResolverComponents
                    val part = scope.part
                    val created = components.scopeProvider.createScope(part, binaryClass)
                    if (created != null) {
                        list.add(created)
                    }
                }
                Lists.compact(list).toTypedArray()
            }

            24 -> {
                val fragment: Fragment = receiver as ResultShareFragment
                // Returns the fragment's arguments; a fragment without arguments throws, naming
                // the fragment in the message.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            25 -> {
                val descriptor = receiver as BuiltDescriptor
                // The hash covers the descriptor together with its type parameters.
                DescriptorUtils.hashOf(descriptor, descriptor.typeParameters)
            }

            26 -> (receiver as SplashFragment)
                .get<SplashDependency>(null)

            27 -> {
                val unitSerializer = receiver as SingletonSerializer
                // Called like id 22 but with the serial name kotlin.Unit and object kind; the
                // result is returned as is, not wrapped.
                com.facebook.appevents.m.i(
                    "kotlin.Unit", StructureKind.OBJECT, arrayOf<SerialDescriptor>(),
                    DescriptorBuilder(unitSerializer, 22)
                )
            }

            // Runs the task at call time and returns whatever run returns.
            28 -> (receiver as ValueTask).run()
            else -> (receiver as Array<*>).iterator()
        }
    }
}
