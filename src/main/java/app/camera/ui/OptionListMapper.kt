/*
 * Turns the stored choices for filter, record time, countdown and language into the
 * selected-plus-options pairs or item lists that the UI reads.
 */
package app.camera.ui

import com.veltelix.pirates.face.delay.domain.model.AppLanguage
import com.veltelix.pirates.face.delay.domain.model.LanguageSettingItem
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.domain.model.record.RecordTime
import kotlin.enums.EnumEntries

internal fun selectFilterOption(selected: Filter?, filters: List<Filter>): Pair<Int, List<Filter>> {
    // Any null selection or empty list returns index -1 with an empty list, so the options are
    // dropped entirely.
    if (selected == null || filters.isEmpty()) return Pair(-1, emptyList())

    var selectedIndex = -1
    // With ids a, b, c and b selected, the result is Pair(1, [a, b marked selected, c]). With no
    // match, the index stays -1 and the list comes back unchanged. With duplicate ids, every match
    // is marked and the last one's index wins.
    val updatedFilters = filters.mapIndexed { index, filter ->
        if (filter.id == selected.id) {
            selectedIndex = index
            filter.copy(selected = true)
        } else {
            filter
        }
    }
    return Pair(selectedIndex, updatedFilters)
}

internal fun recordTimeState(
    selected: RecordTime,
    times: EnumEntries<RecordTime>
): Pair<RecordTime, EnumEntries<RecordTime>> = Pair(selected, times)

internal fun countdownTimeState(
    selected: CountdownTime,
    times: EnumEntries<CountdownTime>
): Pair<CountdownTime, EnumEntries<CountdownTime>> = Pair(selected, times)

internal fun languageItems(
    selected: AppLanguage?,
    languages: List<AppLanguage>
): Any {
    // The declared return type is Any, so callers must cast the result to a list of
    // LanguageSettingItem.
    if (selected == null || languages.isEmpty()) return emptyList<LanguageSettingItem>()
    // Exactly the entries equal to the selected language are marked selected.
    return languages.map { language ->
        LanguageSettingItem(language = language, selected = language == selected)
    }
}
