/*
 * Pairs a request status with either its RequestResponse payload or a failure, and the private
 * constructor forces callers to build one through the companion factories.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.RequestResponse

class Resource<T> private constructor(
    val status: ResourceStatus,
    val data: RequestResponse<T>? = null,
    private val error: Throwable? = null) {

  companion object {

    fun <T> loading() = Resource<T>(ResourceStatus.LOADING)

    fun <T> success(data: RequestResponse<T>) = Resource(ResourceStatus.SUCCESS, data)

    /**
     * Both error overloads set ERROR: this one carries a response payload, and the next one
     * carries a Throwable with null data.
     */
    fun <T> error(data: RequestResponse<T>) = Resource(ResourceStatus.ERROR, data)

    fun <T> error(error: Throwable) = Resource<T>(ResourceStatus.ERROR, error = error)
  }
}
