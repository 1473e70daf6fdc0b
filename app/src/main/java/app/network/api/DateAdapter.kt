/*
 * Moshi adapter that maps JSON epoch-millisecond numbers to Date and back.
 */
package app.network.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateAdapter {
  @FromJson fun fromJson(millis: Long) = Date(millis)
  @ToJson fun toJson(x: Date) = x.time
}
