/*
 * Fills in Navigation builder blocks chosen by kind, in two steps. An outer kind receives a
 * NavOptionsBuilder and registers an anim block backed by a new instance with a child kind. That
 * child then sets all four transition resources on the AnimBuilder. Kinds 10 and 14 only mark a
 * PopUpToBuilder as inclusive.
 */
package app.resultpreview

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.veltelix.pirates.face.delay.R

/**
 * Shared callback selected by [kind]: navigation animation and pop-up options. The Koin
 * declarations are in app.di (modelsModule, cameraModule, screensModule).
 */
class NavAndModuleConfigurator(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        // The receiver is cast without checks, so each kind must be given the builder type its
        // branch expects, or the cast throws ClassCastException.
        when (kind) {
            // Kinds 0 and 2 lead to kinds 1 and 3, which use the pop animations for all four
            // transitions.
            0 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(1))
            1 -> {
                val anim = receiver as AnimBuilder
                anim.enter = R.anim.nav_pop_enter
                anim.exit = R.anim.nav_pop_exit
                anim.popEnter = R.anim.nav_pop_enter
                anim.popExit = R.anim.nav_pop_exit
            }
            2 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(3))
            3 -> {
                val anim = receiver as AnimBuilder
                anim.enter = R.anim.nav_pop_enter
                anim.exit = R.anim.nav_pop_exit
                anim.popEnter = R.anim.nav_pop_enter
                anim.popExit = R.anim.nav_pop_exit
            }
            // Kinds 4, 5 and 7 lead to 6, 8 and 9, which use nav_enter and nav_exit for forward
            // moves and the pop animations for going back.
            4 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(6))
            5 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(8))
            6 -> {
                val anim = receiver as AnimBuilder
                anim.enter = R.anim.nav_enter
                anim.exit = R.anim.nav_exit
                anim.popEnter = R.anim.nav_pop_enter
                anim.popExit = R.anim.nav_pop_exit
            }
            7 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(9))
            8 -> {
                val anim = receiver as AnimBuilder
                anim.enter = R.anim.nav_enter
                anim.exit = R.anim.nav_exit
                anim.popEnter = R.anim.nav_pop_enter
                anim.popExit = R.anim.nav_pop_exit
            }
            9 -> {
                val anim = receiver as AnimBuilder
                anim.enter = R.anim.nav_enter
                anim.exit = R.anim.nav_exit
                anim.popEnter = R.anim.nav_pop_enter
                anim.popExit = R.anim.nav_pop_exit
            }
            10 -> (receiver as PopUpToBuilder).inclusive = true
            14 -> (receiver as PopUpToBuilder).inclusive = true
            else -> {
                val anim = receiver as AnimBuilder
                anim.enter = R.anim.nav_enter
                anim.exit = R.anim.nav_exit
                anim.popEnter = R.anim.nav_pop_enter
                anim.popExit = R.anim.nav_pop_exit
            }
        }
    }
}
