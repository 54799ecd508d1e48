/*
 * Lists Setting values as single-TextView rows inflated from item_setting, each titled by the
 * string resource titleOf picks. A click goes through ItemClickHandler, built with this adapter
 * and the bound setting, rather than calling onSettingClick here directly. Diffing compares
 * Settings by equality.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.diff.ItemClickHandler
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.Setting

/** The settings rows; a tap reports the row's Setting through [onSettingClick]. */
class SettingAdapter(val onSettingClick: (Setting) -> Unit) :
    ListAdapter<Setting, SettingAdapter.SettingViewHolder>(SettingDiff) {

    class SettingViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder =
        SettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false) as TextView)

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val setting = getItem(position)
        holder.title.setText(titleOf(setting))
        /**
         * A new handler on every bind captures the setting the recycled row now shows.
         */
        val click = ItemClickHandler(1, this, setting)
        holder.title.setOnClickListener { click.invoke(it) }
    }

    /**
     * The when has no else, so a new Setting entry fails to compile until it is given a title
     * here.
     */
    private fun titleOf(setting: Setting): Int = when (setting) {
        Setting.LANGUAGE -> R.string.setting_language
        Setting.FEEDBACK -> R.string.setting_feedback
        Setting.SHARE_APP -> R.string.setting_share_app
        Setting.RATE_APP -> R.string.setting_rate_app
        Setting.PRIVACY_POLICY -> R.string.setting_privacy_policy
        Setting.GDPR_MESSAGE -> R.string.setting_gdpr_message
    }

    private object SettingDiff : DiffUtil.ItemCallback<Setting>() {
        override fun areItemsTheSame(oldItem: Setting, newItem: Setting) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Setting, newItem: Setting) = oldItem == newItem
    }
}
