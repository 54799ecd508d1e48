// Stand-in for appcompat Toolbar's private menu view and menu host (its MenuProvider list), which
// Toolbar's own menu callback reads: read from the real Toolbar.
package app.ads.handler

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import java.util.concurrent.CopyOnWriteArrayList

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

class ToolbarOverflow(private val menuView: ActionMenuView) {
    fun m(): Boolean = menuView.isOverflowMenuShowing
}

class ToolbarMenuView(val v: ToolbarOverflow?)

class ToolbarMenuHost(val b: CopyOnWriteArrayList<*>)

val Toolbar.b: ToolbarMenuView
    get() = ToolbarMenuView((privateField(Toolbar::class.java, "mMenuView") as ActionMenuView?)?.let(::ToolbarOverflow))

val Toolbar.I: ToolbarMenuHost
    get() {
        val helper = privateField(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper
        return ToolbarMenuHost(helper.privateField(MenuHostHelper::class.java, "mMenuProviders") as CopyOnWriteArrayList<*>)
    }
