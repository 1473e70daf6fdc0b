/*
 * Moshi adapter for ArrayList<LeaderBoard> fields: JSON decodes as a List and is then copied into
 * a new ArrayList, and encoding passes the list through unchanged.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.LeaderBoard
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LeaderBoardListAdapter {
  @FromJson fun arrayListFromJson(list: List<@JvmSuppressWildcards LeaderBoard>): ArrayList<LeaderBoard> =
      ArrayList(list)

  @ToJson fun arrayListToJson(list: ArrayList<@JvmSuppressWildcards LeaderBoard>): List<LeaderBoard> = list
}
