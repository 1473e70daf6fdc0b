/*
 * Orders category items by id parsed as an integer, so "10" sorts after "2".
 */
package com.bratatia.chaturdroid.feature.ui.topics.category

import java.util.Comparator

internal object CategoryIdComparator : Comparator<TopicCategories.CategoryItem> {
    override fun compare(a: TopicCategories.CategoryItem?, b: TopicCategories.CategoryItem?): Int {
        return (a!!.id.toInt()).compareTo(b!!.id.toInt())
    }
}
