/*
 * Holds a fixed in-memory list of topic items and maps each category key to its icon drawable.
 * TopicItem acts as a value type: equality and hashing cover all five fields, and its text form is
 * just the topic name, so it can be shown directly wherever toString is used for display.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import app.resources.DrawableResources
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories.CategoryKey

object TopicCatalog {

    class TopicItem(
        val id: String,
        val topic: String,
        val iconRes: Int,
        val level: String,
        val challenger: String
    ) {
        /**
         * Returns only the topic name, so any text rendering of an item shows that name.
         */
        override fun toString(): String {
            return topic
        }
        /**
         * Items are equal only when all five fields match; for example, two items with id "0" but
         * different level strings are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if(other ==  null) return false
            if(other !is TopicItem) return false
            return id == other.id  &&
                    topic == other.topic  &&
                    iconRes == other.iconRes  &&
                    level ==  other.level &&
                    challenger ==  other.challenger

        }

        /**
         * Uses the usual 31-multiplier hash over the same five fields that equals compares, so
         * equal items always hash alike; Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + topic.hashCode()
            result = 31 * result + iconRes
            result = 31 * result + level.hashCode()
            result = 31 * result + challenger.hashCode()
            return result
        }
    }

    /**
     * The when expression has no else, so it must cover every CategoryKey value, and adding a key
     * breaks compilation here until an icon is mapped.
     */
    fun iconResFor(topicTags: CategoryKey): Int {
        return  when(topicTags) {
            CategoryKey.gk  ->  DrawableResources.ic_earth_globe
            CategoryKey.science  ->  DrawableResources.ic_science
            CategoryKey.history  ->  DrawableResources.cat_history
            CategoryKey.maths  ->  DrawableResources.ic_calculator
            CategoryKey.movies  ->  DrawableResources.ic_movies
            CategoryKey.sports  ->  DrawableResources.ic_sports
            CategoryKey.punjabi  ->  DrawableResources.ic_punjabi
        }
    }

    private val topicsById = HashMap<String, TopicItem>()

    /**
     * Six entries with ids "0" through "5", all sharing the same level and challenger text, and
     * each using the icon that iconResFor gives its category.
     */
    private var topics =
        listOf(
                TopicItem(
                        id = "0",
                        topic = "Science",
                        iconRes = DrawableResources.ic_science,
                        level = "You scored 3680 points",
                        challenger = "By : PlayerOne"
                ),
                TopicItem(
                        id = "1",
                        topic = "Maths",
                        iconRes = DrawableResources.ic_calculator,
                        level = "You scored 3680 points",
                        challenger = "By : PlayerOne"
                ),
                TopicItem(
                        id = "2",
                        topic = "Movies",
                        iconRes = DrawableResources.ic_movies,
                        level = "You scored 3680 points",
                        challenger = "By : PlayerOne"
                ),
                TopicItem(
                        id = "3",
                        topic = "Sports",
                        iconRes = DrawableResources.ic_sports,
                        level = "You scored 3680 points",
                        challenger = "By : PlayerOne"
                ),
                TopicItem(
                        id = "4",
                        topic = "General Knowledge",
                        iconRes = DrawableResources.ic_earth_globe,
                        level = "You scored 3680 points",
                        challenger = "By : PlayerOne"
                ),
                TopicItem(
                        id = "5",
                        topic = "History",
                        iconRes = DrawableResources.cat_history,
                        level = "You scored 3680 points",
                        challenger = "By : PlayerOne"
                )
        )
}
