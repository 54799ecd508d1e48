/*
 * Shows the languages as radio rows built in code, with no layout file. Each row is named in its
 * own language, checked from the item's selected flag, and reports its language on tap.
 */
package language

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veltelix.pirates.face.delay.domain.model.LanguageSettingItem
import java.util.Locale

/** The language rows, the current one checked; a tap reports its AppLanguage to [onClick]. */
class LanguageAdapter(private val onClick: (Any) -> Unit) :
    ListAdapter<LanguageSettingItem, LanguageAdapter.Holder>(Diff) {

    class Holder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Rows are built in code and fill the list's width.
         */
        val row = CheckedTextView(parent.context)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Padding is given in raw pixels, not dp, so it looks smaller on dense screens.
         */
        row.setPadding(40, 32, 40, 32)
        /**
         * The radio drawable acts as the check mark and follows isChecked.
         */
        row.setCheckMarkDrawable(android.R.drawable.btn_radio)
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // Only the language code builds the locale, so region variants are not told apart.
        val locale = Locale(item.language.code)
        // Each language is named in itself, for example code de shows Deutsch, and its first
        // letter is titlecased by that locale's rules.
        holder.row.text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        holder.row.isChecked = item.selected
        // The listener is rebound on every bind, so a recycled row reports its current item, not
        // an earlier one.
        holder.row.setOnClickListener { onClick(item.language) }
    }

    private object Diff : DiffUtil.ItemCallback<LanguageSettingItem>() {
        /**
         * Rows are matched by language, and contents are compared by equals, so a change in the
         * item's equality redraws the row.
         */
        override fun areItemsTheSame(oldItem: LanguageSettingItem, newItem: LanguageSettingItem) =
            oldItem.language == newItem.language
        override fun areContentsTheSame(oldItem: LanguageSettingItem, newItem: LanguageSettingItem) = oldItem == newItem
    }
}
