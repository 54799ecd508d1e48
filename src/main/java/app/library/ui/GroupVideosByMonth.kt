package app.library.ui

import com.veltelix.pirates.face.delay.domain.model.MyVideo
import com.veltelix.pirates.face.delay.domain.model.VideoGroup
import java.text.SimpleDateFormat
import java.util.Calendar

class GroupVideosByMonth(
    val videos: List<MyVideo>,
    val dateFormat: SimpleDateFormat,
) {
    /**
     * Empty input gives an empty list. first() cannot fail because every group holds at least one
     * video.
     */
    fun invoke(): List<VideoGroup> {
        // Group videos by calendar month of their year
        val videosByMonth = mutableMapOf<Int, MutableList<MyVideo>>()

        videos.forEach { video ->
            val calendar = Calendar.getInstance()
            calendar.time = video.date
            // MONTH is 0-based, so January is 0. The year is part of the key, so the same month of
            // different years makes two groups.
            val yearMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)

            // mutableMapOf keeps insertion order, so groups follow each month's first appearance
            // in videos.
            videosByMonth.getOrPut(yearMonth) { mutableListOf() }.add(video)
        }

        // Convert the map to a list of VideoGroups labelled with the first video's date
        return videosByMonth.map { (_, videosForMonth) ->
            val date = videosForMonth.first().date

            val calendar = Calendar.getInstance()
            calendar.time = date
            // This is the first video's full date; only dateFormat decides what shows in the
            // label.
            val monthAndYear = calendar.time
            val formattedDate = dateFormat.format(monthAndYear)
            VideoGroup(formattedDate, videosForMonth)
        }
    }
}
