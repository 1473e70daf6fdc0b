/*
 * Defines the ProgressHandler callback type and a default that does nothing.
 */
package app.messaging

typealias ProgressHandler = ()->Unit

internal object NoOpHandler : ProgressHandler {
    fun doNothing() { }

    override fun invoke() {
        doNothing()
    }

}
