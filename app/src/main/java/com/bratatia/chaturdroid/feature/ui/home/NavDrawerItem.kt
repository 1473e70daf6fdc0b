package com.bratatia.chaturdroid.feature.ui.home

/**
 * NavDrawerItem dataclass
 * This holds the basic information of the side nav bar item.
 *
 * @property id
 * @property title
 * @property icon
 * @property color
 * @property count
 * @property counterVisibility
 * @property switchVisibility
 */
data class NavDrawerItem(
    val id: Int = 0,
    val title: String? = null,
    val icon: Int = 0,
    val color: Int = 0,
    val count: String? = "0",
    val counterVisibility: Boolean = false,
    val switchVisibility: Boolean = false
)
