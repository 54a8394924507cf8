package androidx.paging

import androidx.compose.material3.I1I_2
import state.Host

class HostCollectLambda(
    val host: Host,
    val mediator: iI1L1u4e28Ll_2,
) {
    // Collects into a collector bound to the host (variant 7).
    suspend operator fun invoke() {
        // Each call builds a fresh I1I_2 around host; none is reused.
        mediator.I丨L.I1I(I1I_2(host, 7))
    }
}
