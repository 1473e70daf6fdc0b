/*
 * Lifecycle states that a Resource reports for a network request.
 */
package app.network.api

enum class ResourceStatus {
  LOADING, SUCCESS, ERROR, COMPLETED
}
