/*
 * Compares list items for DiffUtil; type picks which model the items are cast to and which fields
 * count. areItemsTheSame matches rows by a key such as an id, url, time, date or language.
 * areContentsTheSame, which DiffUtil calls only for matched rows, compares the shown fields.
 * getChangePayload returns a small payload for sound and filter lists so a row can update in
 * place. Unlisted types fall to the Filter branch, and an item of the wrong class throws
 * ClassCastException at its cast.
 */
package app.filter.diff

import androidx.recyclerview.widget.DiffUtil
import app.filter.payload.SelectedChange
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.Guideline
import com.veltelix.pirates.face.delay.domain.model.LanguageSettingItem
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import com.veltelix.pirates.face.delay.domain.model.Setting
import com.veltelix.pirates.face.delay.domain.model.VideoGroup
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTimeItem
import com.language_onboard.data.model.LanguageSelector

/**
 * Diff callback shared by several lists; [type] selects which kind of item is compared.
 */
class FilterItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    /**
     * Returns true only if every compared field is equal, so a change in a field left out here,
     * such as a filter's name for type 2, is not reported.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> {
                val oldItem = oldItem as Sound
                val newItem = newItem as Sound

                oldItem.url == newItem.url
                        && oldItem.name == newItem.name
                        && oldItem.elapsed == newItem.elapsed
                        && oldItem.duration == newItem.duration
                        && oldItem.selected == newItem.selected
            }
            1 -> {
                val oldItem = oldItem as CountdownTimeItem
                val newItem = newItem as CountdownTimeItem

                oldItem.time == newItem.time && oldItem.isSelected == newItem.isSelected
            }
            2 -> {
                val oldItem = oldItem as Filter
                val newItem = newItem as Filter

                oldItem.id == newItem.id && oldItem.thumbnail == newItem.thumbnail && newItem.selected == oldItem.selected
            }
            // Types 3 and 5 both compare FilterPreview items but differ in one field: type 3
            // checks hashtag and type 5 checks caption.
            3 -> {
                val oldItem = oldItem as FilterPreview
                val newItem = newItem as FilterPreview
                oldItem.id == newItem.id
                        && oldItem.filterId == newItem.filterId
                        && oldItem.thumbnailUrl == newItem.thumbnailUrl
                        && oldItem.heart == newItem.heart
                        && oldItem.credit == newItem.credit
                        && oldItem.hashtag == newItem.hashtag
            }
            4 -> oldItem === newItem
            5 -> {
                val oldItem = oldItem as FilterPreview
                val newItem = newItem as FilterPreview
                oldItem.id == newItem.id
                        && oldItem.filterId == newItem.filterId
                        && oldItem.caption == newItem.caption
                        && oldItem.credit == newItem.credit
                        && oldItem.heart == newItem.heart
                        && oldItem.thumbnailUrl == newItem.thumbnailUrl
            }
            6 -> {
                oldItem as MyVideo
                newItem as MyVideo
                oldItem.id == newItem.id
                        && oldItem.path == newItem.path
                        && oldItem.date == newItem.date
            }
            7 -> {
                newItem as VideoGroup
                oldItem as VideoGroup
                // Uses VideoGroup's own equals, so what counts as a change depends on how that
                // class defines it.
                oldItem.equals(newItem)
            }
            8 -> {
                newItem as LanguageSettingItem
                oldItem as LanguageSettingItem
                oldItem.language == newItem.language && oldItem.selected == newItem.selected
            }
            9 -> oldItem === newItem
            10 -> oldItem === newItem
            11 -> {
                newItem as LanguageSelector
                oldItem as LanguageSelector
                oldItem.equals(newItem)
            }
            else -> {
                val oldItem = oldItem as Filter
                val newItem = newItem as Filter

                oldItem.id == newItem.id && oldItem.thumbnail == newItem.thumbnail && oldItem.name == newItem.name && newItem.selected == oldItem.selected
            }
        }
    }

    /**
     * Picks the key DiffUtil uses to match old and new rows; two matched items can still differ in
     * content.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> {
                oldItem as Sound
                newItem as Sound
                // A sound is matched by url and name together, so renaming it turns it into a new
                // row.
                oldItem.url == newItem.url && oldItem.name == newItem.name
            }
            1 -> {
                oldItem as CountdownTimeItem
                newItem as CountdownTimeItem
                oldItem.time == newItem.time
            }
            2 -> {
                oldItem as Filter
                newItem as Filter
                oldItem.id == newItem.id
            }
            3 -> {
                oldItem as FilterPreview
                newItem as FilterPreview
                oldItem.id == newItem.id && oldItem.filterId == newItem.filterId
            }
            // With reference equality, an equal but distinct copy is handled as a removal plus an
            // insertion, not as an update.
            4 -> oldItem === newItem
            5 -> {
                oldItem as FilterPreview
                newItem as FilterPreview
                oldItem.id == newItem.id && oldItem.filterId == newItem.filterId
            }
            6 -> {
                oldItem as MyVideo
                newItem as MyVideo
                oldItem.id == newItem.id
            }
            7 -> {
                oldItem as VideoGroup
                newItem as VideoGroup
                // Groups are keyed by date, so two groups with the same date match even if their
                // content differs.
                oldItem.date == newItem.date
            }
            8 -> {
                oldItem as LanguageSettingItem
                newItem as LanguageSettingItem
                oldItem.language == newItem.language
            }
            9 -> oldItem === newItem
            10 -> oldItem === newItem
            11 -> {
                oldItem as LanguageSelector
                newItem as LanguageSelector
                // Selectors match on the language's country code alone, so two languages that
                // share a country code count as the same row.
                oldItem.language.countryCode == newItem.language.countryCode
            }
            else -> {
                oldItem as Filter
                newItem as Filter
                oldItem.id == newItem.id
            }
        }
    }

    /**
     * A non-null result goes to the adapter's partial bind; null asks for a full rebind of the
     * row.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (type) {
            0 -> {
                oldItem as Sound
                newItem as Sound

                // Elapsed is returned only when elapsed changed and selected did not. For example,
                // elapsed "0:03" to "0:04" with selected unchanged gives Elapsed. The same change
                // together with a selection change gives null.
                if ((oldItem.elapsed == newItem.elapsed) || oldItem.selected == newItem.selected) {
                    if (oldItem.elapsed != newItem.elapsed) {
                        Elapsed(newElapsed = newItem.elapsed)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Types 2 and 12 send only the new selected flag; a change in any other field, such as
            // the thumbnail, gives null.
            2, 12 -> {
                oldItem as Filter
                newItem as Filter
                if (oldItem.selected != newItem.selected) SelectedChange(newItem.selected) else null
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
