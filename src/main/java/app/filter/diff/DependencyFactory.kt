/*
 * Packs many unrelated object constructions into one function object. factoryId picks a case in
 * invoke(), and owner and argument are cast to the types that case expects. Many cases resolve a
 * Koin ViewModel for a fragment against a ViewModelStore taken from argument. The others assemble
 * objects from fields of owner, build serialization descriptors or name maps, locate a DataStore
 * file, or forward to a method on owner. The three fields are set once and only read. invoke keeps
 * nothing between calls, so every call reads them again.
 */
package app.filter.diff

import A4.E5_2
import A4.F3_2
import A4.I1_2
import A4.J0_2
import A4.J5_2
import A4.a6_2
import A4.p1
import A4.w1_2
import A4.z0_2
import Cb.V_2
import G6.y_2
import Pc.e0
import Sb.Q
import ads.bridge.SwitchProviderLambda
import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.util.Assertions
import app.camera.ui.DependencyProvider
import app.camera.ui.RecordViewModel
import app.filter.preview.FilterPreviewListProvider
import app.filter.preview.FilterPreviewListViewModel
import app.filterpreview.detail.ArgumentsProvider
import app.filterpreview.detail.FilterPreviewDetailViewModel
import filters.FilterState
import guideline.GuidelineFragmentProvider
import guideline.GuidelineViewModel
import home.HomeViewModel
import language.LanguageSettingViewModel
import app.library.ui.LibraryViewModel
import app.preview.detail.FragmentDependencyLambda
import app.preview.detail.PreviewDetailViewModel
import app.resultpreview.ResultPreviewLazyProvider
import app.resultpreview.ResultPreviewViewModel
import app.videodetail.MyVideoDetailFragmentProvider
import videodetail.MyVideoDetailViewModel
import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment
import com.veltelix.pirates.face.delay.presentation.page.guideline.GuidelineFragment
import com.veltelix.pirates.face.delay.presentation.page.home.HomeFragment
import com.veltelix.pirates.face.delay.presentation.page.home.filters.FiltersFragment
import com.veltelix.pirates.face.delay.presentation.page.home.filters.previews.FilterPreviewListFragment
import com.veltelix.pirates.face.delay.presentation.page.home.library.LibraryFragment
import com.veltelix.pirates.face.delay.presentation.page.language.LanguageSettingFragment
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.video_detail.MyVideoDetailFragment
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in allows the Koin internal API resolveViewModel that the ViewModel cases call.
 */
@OptIn(KoinInternalApi::class)
class DependencyFactory(
    @JvmField val factoryId: Int,
    @JvmField val owner: Any,
    @JvmField val argument: Any,
) : () -> Any? {
    /**
     * Fixes factoryId at 11, so invoke forwards the entry to e on the owner and returns Unit.
     */
    constructor(owner: I1.p_2, argument: I1.n_2, flag: Boolean) : this(
        factoryId = 11,
        owner = owner,
        argument = argument,
    )

    /**
     * factoryId must match the runtime types of owner and argument for its case, or a cast throws
     * ClassCastException. Any id not listed, including negatives and values above 28, falls into
     * the else branch.
     */
    override fun invoke(): Any? {
        return when(factoryId) {
            // ViewModel cases share one shape. They take the store from argument, so the ViewModel
            // lives as long as that store. Extras come from the owner fragment's
            // defaultViewModelCreationExtras and the scope comes from its Koin scope.
            0 -> with(owner as AddSoundFragment) {
            resolveViewModel(SoundSelectionViewModel::class, (argument as FragmentLazyProvider).fragment.viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            1 -> with(owner as J0_2) {
            w1_2(b(), v.value, e(), c(), o.value, (argument as p1).a())
        }
            // Each call invokes owner with argument and wraps the result in a new AtomicReference.
            2 -> AtomicReference((owner as Function1<Any?, *>).invoke(argument as A4.c_2))
            3 -> with(owner as I1_2) {
            z0_2(c.a.a(), c.a.e(), argument as E5_2, c.a.l.value, c.a.h.value, b, c.a.i.value, c.a.f())
        }
            4 -> {
                // builds the player step by step, then registers the listener on it
                val playerFactory = owner as A.c_2
                val context = playerFactory.f as Context
                val builder = c6.k_2(context)
                val first = (playerFactory.c as Function0<*>).invoke() as y_2
                // checkState throws IllegalStateException whenever builder.q is already true.
                // Every setter step below is guarded this way.
                Assertions.checkState(!builder.q)
                builder.d = E0.G_2(first, 2)
                val second = (playerFactory.d as Function0<*>).invoke() as c6.g_2
                Assertions.checkState(!builder.q)
                builder.f = E0.G_2(second, 1)
                Assertions.checkState(!builder.q)
                // q is set just before c6.v_2 is built from the builder, so any later guarded step
                // on this builder would fail. Each invoke starts from a new builder.
                builder.q = true
                val player = c6.v_2(builder)
                val listener = argument as F3_2
                // The F3_2 listener from argument is attached only after the object exists,
                // through its n field.
                player.n.c(listener)
                player
            }
            5 -> with(owner as CameraPreviewFragment) {
            resolveViewModel(RecordViewModel::class, (argument as DependencyProvider).fragment.viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            6 -> {
                val typeAliasConstructor = owner as V_2
                val storageManager = typeAliasConstructor.G
                // argument must be an instance of Cb.l, J5_2 and Cb.y_2 at once, since it is cast
                // to all three below.
                val underlyingConstructor = argument as Cb.l
                val annotations = (underlyingConstructor as J5_2).annotations
                val underlyingFunction = argument as Cb.y_2
                val kind = underlyingFunction.kind
                val typeAlias = typeAliasConstructor.H
                val source = typeAlias.b()
                val created: Cb.y_2 = V_2(storageManager, typeAliasConstructor.H, underlyingConstructor, typeAliasConstructor, annotations, kind, source)
                // If Y0() on the type alias is null, no substitutor is made. The case then returns
                // null, and the V_2 built above is dropped.
                val substitutor = if (typeAlias.Y0() == null) null else oc.V_2.d(typeAlias.Z0())
                if (substitutor == null) {
                    null
                } else {
                    // A null m_2 stays null through the safe call, while each context receiver is
                    // mapped through c with the same substitutor.
                    val dispatchReceiver = underlyingFunction.m_2?.c(substitutor)
                    val contextReceivers = underlyingFunction.k0().map { it.c(substitutor) }
                    // typeAliasConstructor.j is forced non-null with !!, so a null value throws
                    // NullPointerException here, after created has already been built.
                    created.d1(
                        null,
                        dispatchReceiver,
                        contextReceivers,
                        typeAlias.j(),
                        typeAliasConstructor.C(),
                        typeAliasConstructor.j!!,
                        1,
                        typeAlias.h
                    )
                    created
                }
            }
            7 -> with(owner as FilterPreviewDetailFragment) {
            resolveViewModel(FilterPreviewDetailViewModel::class, (argument as ArgumentsProvider).fragment.viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            8 -> with(owner as ItemPreviewDetailFragment) {
            resolveViewModel(PreviewDetailViewModel::class, (argument as FragmentDependencyLambda).fragment.viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            9 -> with(owner as GuidelineFragment) {
            resolveViewModel(GuidelineViewModel::class, (argument as GuidelineFragmentProvider).fragment.viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            // This case and 12, 13, 16 and 17 cast SwitchProviderLambda.target to the fragment
            // type. A target of any other type throws ClassCastException.
            10 -> with(owner as HomeFragment) {
            resolveViewModel(HomeViewModel::class, ((argument as SwitchProviderLambda).target as HomeFragment).viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            11 -> {
                val entry = argument as I1.n_2
                (owner as I1.p_2).e(entry)
                // This case exists only for its effect on owner. Unit is returned so invoke always
                // yields a value.
                Unit
            }
            12 -> with(owner as FiltersFragment) {
            resolveViewModel(FilterState::class, ((argument as SwitchProviderLambda).target as FiltersFragment).viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            // Unlike case 12, which scopes FilterState to the FiltersFragment's own store, case 14
            // below takes the store from whatever ViewModelStoreOwner the provider returns.
            13 -> with(owner as FilterPreviewListFragment) {
            resolveViewModel(FilterPreviewListViewModel::class, ((argument as SwitchProviderLambda).target as FilterPreviewListFragment).viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            14 -> with(owner as FilterPreviewListFragment) {
            resolveViewModel(FilterState::class, ((argument as FilterPreviewListProvider).invoke() as ViewModelStoreOwner).viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            // Walks c.o.g on owner, calls i with the a field of argument, then calls i on that
            // result and returns it.
            15 -> ((owner as a6_2).c as Lb.a_2).o.g.i((argument as Jb.b_2).a).i()
            16 -> with(owner as LibraryFragment) {
            resolveViewModel(LibraryViewModel::class, ((argument as SwitchProviderLambda).target as LibraryFragment).viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            17 -> with(owner as LanguageSettingFragment) {
            resolveViewModel(LanguageSettingViewModel::class, ((argument as SwitchProviderLambda).target as LanguageSettingFragment).viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            18 -> {
                val annotations = (argument as zb.f_2).annotations
                val context = owner as a6_2
                val components = context.c as Lb.a_2
                // Reading value forces the Lazy in g on first use; later calls reuse the same
                // Ib.v_2.
                val typeQualifiers = (context.g as Lazy<*>).value as Ib.v_2
                components.q.b(typeQualifiers, annotations)
            }
            // Same as case 18, except that argument itself is passed to q.b instead of the
            // annotations property of a zb.f_2.
            19 -> {
                val context = owner as a6_2
                val additionalAnnotations = argument as Ab.h_2
                val components = context.c as Lb.a_2
                val typeQualifiers = (context.g as Lazy<*>).value as Ib.v_2
                components.q.b(typeQualifiers, additionalAnnotations)
            }
            // Builds an Mb.r_2 from the a field of owner and argument.
            20 -> Mb.r_2((owner as Lb.d_2).a, argument as Fb.x_2)
            21 -> with(owner as ResultPreviewFragment) {
            resolveViewModel(ResultPreviewViewModel::class, (argument as ResultPreviewLazyProvider).fragment.viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            22 -> {
                val classFinder = ((owner as a6_2).c as Lb.a_2).b
                val packageFqName = (argument as Mb.w_2).o.h
                null
            }
            23 -> {
                // Looks up a serializer by calling c on owner with the KClass. A result that is
                // not a KSerializer throws ClassCastException before Pc.j_2 wraps it.
                val serializer = ((owner as u2.l).c as Function1<Any?, *>).invoke(argument as KClass<*>) as KSerializer<*>
                Pc.j_2(serializer)
            }
            24 -> {
                val enumSerializer = owner as Pc.z_2
                val values = enumSerializer.a
                val serialName = argument as String
                // The descriptor is sized by the count of entries in a. For example, three entries
                // give size 3, then one j call per entry in order, each with its name and false.
                val descriptor: e0 = Pc.y_2(serialName, values.size)
                for (value in values) {
                    descriptor.j(value.name, false)
                }
                descriptor
            }
            25 -> with(owner as MyVideoDetailFragment) {
            resolveViewModel(MyVideoDetailViewModel::class, (argument as MyVideoDetailFragmentProvider).fragment.viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
        }
            // Maps every alternative JSON name to its element index. Given element 0 annotated
            // JsonNames("ident", "uid") and element 1 with none, the result is {ident=0, uid=0}.
            26 -> {
                val result = LinkedHashMap<String, Int>()
                val format = argument as Json
                val descriptor = owner as SerialDescriptor
                Rc.m.m(descriptor, format)
                val size = descriptor.elementsCount
                for (index in 0 until size) {
                    val jsonNames = (descriptor.getElementAnnotations(index) as Iterable<*>).filterIsInstance<JsonNames>()
                    // Elements with zero JsonNames annotations, or more than one, are skipped
                    // because singleOrNull returns null.
                    val names = (jsonNames.singleOrNull() as JsonNames?)?.names ?: continue
                    for (name in names) {
                        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // A name already claimed, even by the same element listing it twice,
                        // throws SerializationException. The message names both elements, with the
                        // earlier index read back from the map.
                        if (result.containsKey(name)) {
                            throw SerializationException("The suggested name '$name' for $entity ${descriptor.getElementName(index)} " +
                                "is already one of the names for $entity " +
                                "${descriptor.getElementName((result.getValue(name) as Number).toInt())} in $descriptor")
                        }
                        result[name] = index
                    }
                }

                // An empty map is swapped for emptyMap(), so the LinkedHashMap is kept only when
                // at least one name was found.
                if (result.isEmpty()) emptyMap<String, Int>() else result
            }
            27 -> {
                val context = owner as Context
                val name = (argument as g0.b_2).b
                // dataStoreFile resolves the name under the app's files directory in datastore/.
                // For example, a name of "settings" gives datastore/settings.preferences_pb.
                context.dataStoreFile(name + ".preferences_pb")
            }
            28 -> {
                // Passes the Q from argument and the c field of owner.a, cast to Ub.f_2, to q on
                // the e of owner.a.b.
                val components = (owner as kc.A_2).a
                (components.b as kc.i_2).e.q(argument as Q, components.c as Ub.f_2)
            }
            else -> {
                // The Iterable that K returns is copied into a List before it is returned.
                val scope = owner as mc.g_2
                val deserializer = (scope.n.b as kc.i_2).e
                (deserializer.K(scope.x, argument as Sb.t_2) as Iterable<*>).toList()
            }
        }
    }
}
