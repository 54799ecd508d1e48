/*
 * ServiceFactory is a no-argument function object that keeps an integer selector and three untyped
 * captured values, and each invoke casts those values to the types the selected branch expects and
 * builds or computes one result. Most branches assemble a component from a J0_2 container plus
 * context or locator values, branch 8 marks navigator transitions complete, branches 10 and 11
 * pass certificate chains through an optional cleaner, branch 12 decodes a stream, and the
 * remaining branch resolves a Java generic supertype. The four fields are immutable, so repeated
 * calls redo the whole computation.
 */
package ads.bridge

import A4.B1_2
import A4.F3_2
import A4.F4_2
import A4.H_2
import A4.I6_2
import A4.J0_2
import A4.J4_2
import A4.J_2
import A4.M4_2
import A4.P4_2
import A4.P_2
import A4.Y2_2
import A4.Z2_2
import A4.b0_2
import A4.c3_2
import A4.c_2
import A4.e5_2
import A4.f0_2
import A4.f4
import A4.g_2
import A4.m3_2
import A4.m4_2
import A4.n4_2
import A4.o4_2
import A4.o_2
import A4.p1
import A4.s1_2
import A4.t0_2
import A4.u2_2
import A4.x_2
import A4.z2_2
import A4.z_2
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import okhttp3.Address
import okhttp3.Handshake
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Produces the value selected by [branch] from the three captured dependencies.
 */
class ServiceFactory(
    @JvmField val branch: Int,
    @JvmField val dep1: Any?,
    @JvmField val dep2: Any?,
    @JvmField val dep3: Any?
) : () -> Any? {

    /**
     * Fixes branch 8 and stores state, navigator and fragment as dep1 to dep3; the entry argument
     * is not kept.
     */
    constructor(entry: NavBackStackEntry, state: NavigatorState, navigator: FragmentNavigator, fragment: Fragment) :
        this(8, state, navigator, fragment)

    /**
     * Reorders the arguments so the locator lands in dep3, where branches 0, 2, 5 and 7 read it as
     * c3_2.
     */
    constructor(dep1: Any?, locator: c3_2, dep2: Any?, branch: Int) :
        this(branch, dep1, dep2, locator)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (branch) {
        0 -> {
            val service = (dep1 as p1).a()
            val container = dep2 as J0_2
            J4_2(
                service,
                container.c(),
                container.b(),
                container.e(),
                container.a(),
                container.f.value as s1_2,
                (dep3 as c3_2).a()
            )
        }
        1 -> {
            val context = dep1 as c_2
            val container = dep2 as J0_2
            t0_2(
                context.a,
                container.i.value as x_2,
                container.e(),
                container.a(),
                context.a(),
                container.f.value as s1_2,
                container.n.value as P_2,
                container.g.value as e5_2,
                (dep3 as m3_2).a.value as z2_2,
                null,
                container.d.value as u2_2
            )
        }
        2 -> {
            val locator = dep3 as c3_2
            // These lazies only wrap indexed lookups, so nothing is resolved until z_2 reads them;
            // note that sourceEntry3 is passed first, ahead of the declaration order.
            val locatorEntry0 = lazy(Z2_2(locator, 0))
            val source = dep2 as Lazy<*>
            val sourceEntry2 = lazy(Y2_2(source, 2))
            val sourceEntry3 = lazy(Y2_2(source, 3))
            val locatorEntry1 = lazy(Z2_2(locator, 1))
            val locatorEntry2 = lazy(Z2_2(locator, 2))
            val locatorEntry3 = lazy(Z2_2(locator, 3))
            z_2(
                sourceEntry3,
                locatorEntry0,
                sourceEntry2,
                dep1 as Lazy<*>,
                locatorEntry1,
                locatorEntry2,
                locatorEntry3
            )
        }
        3 -> {
            val preferences = (dep1 as c_2).a()
            val tracker = (dep3 as c3_2).a()
            val store = G9.k_2(preferences, tracker)
            val manager = z2_2(
                n4_2(store, tracker),
                g_2(store),
                f0_2(),
                g_2(store),
                (dep2 as m3_2).b.value as H_2
            )
            // The e property is assigned after construction, so the manager is returned only once
            // it is set.
            manager.e = B1_2(2)
            manager
        }
        4 -> {
            // dep1 is called as a three-argument function with source.d, source itself and dep3,
            // and whatever it returns must be an o_2.
            val source = dep2 as F3_2
            (dep1 as (Any?, Any?, Any?) -> Any?).invoke(
                source.d,
                source,
                dep3 as b0_2
            ) as o_2
        }
        5 -> {
            // The dependencies are still resolved, but the returned instance does not take them.
            val sdkInitializer = (dep1 as P4_2).b.value as o4_2
            val container = dep2 as J0_2
            val networkService = container.b()
            val requestBodyBuilder = container.f()
            val eventTracker = (dep3 as c3_2).a()
            f0_2()
        }
        6 -> {
            val context = dep1 as c_2
            val container = dep2 as J0_2
            F4_2(
                context.a,
                context.h.value as f4,
                container.i.value as x_2,
                container.a(),
                (dep3 as M4_2).a.value as m4_2
            )
        }
        7 -> I6_2(
            J_2().apply { a = (dep1 as c_2).a },
            (dep2 as J0_2).a(),
            (dep3 as c3_2).a()
        )
        8 -> {
            val state = dep1 as NavigatorState
            // Each entry in the current set of in-progress transitions is marked complete, and the
            // log string is built only when verbose logging is enabled for the tag; the branch
            // yields Unit.
            for (entry in state.transitionsInProgress.value) {
                if (Log.isLoggable("FragmentNavigator", Log.VERBOSE)) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " + entry + " due to fragment " +
                            (dep3 as Fragment) + " viewmodel being cleared"
                    )
                }
                state.markTransitionComplete(entry)
            }
            Unit
        }
        9 -> {
            val owner = dep1 as Mb.B_2
            val manager = (owner.b.c as Lb.a_2).a
            nc.h_2(manager, Mb.z_2(owner, dep2 as Fb.t_2, dep3 as Kb.g_2))
        }
        10 -> {
            val cleaner = (dep1 as Tc.l).b
            val chain = dep2 as List<Certificate>
            // With no cleaner the chain passes through unchanged; each element is then cast to
            // X509Certificate, so any other certificate type throws.
            val certificates = (if (cleaner != null) cleaner.clean(chain, dep3 as String) else chain) as Iterable<*>
            certificates.map { it as X509Certificate }
        }
        // Unlike branch 10, a null cleaner here throws NullPointerException, and the host comes
        // from the address URL.
        11 -> (dep1 as Tc.l).b!!.clean((dep2 as Handshake).peerCertificates, (dep3 as Address).url.host)
        12 -> {
            // The options value is read through nested fields of dep3 and handed to the decoder
            // together with the stream.
            val options = ((dep3 as mc.m).b.b as kc.i_2).p
            (dep1 as Yb.c_2).b(dep2 as ByteArrayInputStream, options)
        }
        else -> {
            // The resolved supertype must be a zb.e_2, otherwise an exception names it.
            val supertype = (dep1 as oc.v_2).s0().f()

            if (supertype !is zb.e_2) {
                throw Bc.E_2("Supertype not a class: $supertype")
            }

            val kotlinClass = tb.z0_2.j(supertype)
            val owner = dep2 as tb.w_2
            if (kotlinClass == null) {
                throw Bc.E_2("Unsupported superclass of $owner: $supertype")
            }
            val co = dep3 as tb.z_2

            val javaSuperclass: Type

            // Java reflection lists interfaces and generic interfaces in the same declaration
            // order, so the index found in interfaces selects the matching generic type; for a
            // class implementing A and B, where kotlinClass is B, i is 1 and genericInterfaces[1]
            // is returned.
            if (co.c.superclass == kotlinClass) {
                javaSuperclass = co.c.genericSuperclass
            } else {
                val i = co.c.interfaces.indexOf(kotlinClass)

                if (i < 0) {
                    throw Bc.E_2("No superclass of $owner in Java reflection for $supertype")
                }

                javaSuperclass = co.c.genericInterfaces[i]
            }

            javaSuperclass
        }
    }
}
