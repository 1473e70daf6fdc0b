package app.messaging

internal class CompatDrawableStarter(private val owner: CompatDrawableCallback) : Runnable {
    override fun run() {
        // Restarts the drawable. The cast throws for any other drawable type.
        owner.drawable.let {
            (it as c.t.a.a.f_2).start()
        }
    }

}
