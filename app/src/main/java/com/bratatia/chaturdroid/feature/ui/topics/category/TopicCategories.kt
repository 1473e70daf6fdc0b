/*
 * Holds one process-wide list of topic categories, starting with four defaults and rebuilt from
 * loaded topics. updateCategories maps each topic tag to a fixed CategoryItem, sorts the items by
 * numeric id, and records the language they were built for. isLanguageChanged compares a language
 * against that recorded one. getCategories returns the same list instance that updateCategories
 * clears and refills.
 */
package com.bratatia.chaturdroid.feature.ui.topics.category

import app.resources.DrawableResources
import app.resources.StringResources
import com.bratatia.chaturdroid.feature.model.TopicModel

object TopicCategories {

    /**
     * Constant names double as tag strings through toString, for example maths gives "maths".
     */
    enum class CategoryKey {
        science,
        maths,
        movies,
        punjabi,
        sports,
        gk,
        history
    }

    /**
     * toString returns only the tag, so converting an item to a string yields, for example,
     * "sports".
     */
    data class CategoryItem(val id: String, val nameRes: Int, val iconRes: Int, val tag: String) {
        override fun toString(): String {
            return tag
        }
    }

    // Default categories, replaced once topics for a language have been loaded
    private val categories = mutableListOf(
        CategoryItem("0", StringResources.science, DrawableResources.ic_science, CategoryKey.science.toString()),
        CategoryItem("1", StringResources.math, DrawableResources.ic_calculator, CategoryKey.maths.toString()),
        CategoryItem("2", StringResources.movies, DrawableResources.ic_movies, CategoryKey.movies.toString()),
        CategoryItem("3", StringResources.sports, DrawableResources.ic_sports, CategoryKey.sports.toString())
    )

    /**
     * Set only by a non-empty updateCategories call; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var language: String

    fun getCategories(): List<CategoryItem> {
        return categories
    }

    fun isLanguageChanged(currentLanguage: String): Boolean {
        // An unset language counts as changed, so the first check always returns true.
        return !::language.isInitialized || (language != currentLanguage)
    }

    fun updateCategories(topicsData: List<TopicModel>, forLang: String) {
        // Empty input keeps the current list and leaves language unrecorded, so isLanguageChanged
        // stays true for the requested language.
        if (topicsData.isEmpty()) {
            return
        }
        categories.clear()
        for (model in topicsData) {
            // Duplicate tags give duplicate items, and any unknown tag becomes a maths item. For
            // example, ["maths", "x"] yields two maths entries.
            categories.add(model.tag.toCategory())
        }
        // For example, tags history, science and movies map to ids 5, 0 and 2, which sort to
        // science, movies, history.
        categories.sortWith(CategoryIdComparator)
        language = forLang
    }

    private fun String.toCategory(): CategoryItem {
        // Ids and resources here match the defaults for the shared keys. The else branch falls
        // back to the maths item with id "1".
        return when (this) {
            CategoryKey.movies.toString() -> {
                CategoryItem("2", StringResources.movies, DrawableResources.ic_movies, CategoryKey.movies.toString())
            }
            CategoryKey.sports.toString() -> {
                CategoryItem("3", StringResources.sports, DrawableResources.ic_sports, CategoryKey.sports.toString())
            }
            CategoryKey.punjabi.toString() -> {
                CategoryItem("6", StringResources.punjabi, DrawableResources.ic_punjabi, CategoryKey.punjabi.toString())
            }
            CategoryKey.gk.toString() -> {
                CategoryItem("4", StringResources.gk, DrawableResources.ic_earth_globe, CategoryKey.gk.toString())
            }
            CategoryKey.maths.toString() -> {
                CategoryItem("1", StringResources.math, DrawableResources.ic_calculator, CategoryKey.maths.toString())
            }
            CategoryKey.history.toString() -> {
                CategoryItem("5", StringResources.history, DrawableResources.cat_history, CategoryKey.history.toString())
            }
            CategoryKey.science.toString() -> {
                CategoryItem("0", StringResources.science, DrawableResources.ic_science, CategoryKey.science.toString())
            }
            else -> CategoryItem("1", StringResources.math, DrawableResources.ic_calculator, CategoryKey.maths.toString())
        }
    }
}
