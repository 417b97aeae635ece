/*
 * Implements the payment library's Watchdog callbacks with logging only: pass logs its id, count
 * and message, then blocks the calling thread; the other two callbacks only log.
 */
package ru.zenlalio.terminal.domain.ucs

import android.os.SystemClock
import ru.altevel.base.utils.extensions.timber
import ru.seltano.mm.service.Watchdog
import java.util.Random

class Monitor : Watchdog {
    private val random = Random()
    override fun pass(id: Any, cnt: Int, msg: String) {
        timber().i("pass: $id/$cnt/$msg")
        // random pause of up to one second
        SystemClock.sleep(random.nextInt(1000).toLong())
    }

    override fun GetLastExtAddress(): String {
        timber().d("GetLastExtAddress invoked")
        return ""
    }

    override fun TestSaleCard(card: String?) {
        timber().d("TestSaleCard: p0")
    }
}
