package com.bratatia.chaturdroid.feature.ui.community

/**
 * The community tab of a user in no community: its join, code, coins and money actions.
 */
typealias CommunityListFragment = CommunityHomeFragment
