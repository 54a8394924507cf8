// Stand-in for a library's named daemon thread factory.
package threading

import java.util.concurrent.ThreadFactory

class WorkerThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, name).apply { isDaemon = true }
}
