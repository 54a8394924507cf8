package app.host;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/** The result of one API call made without a flow; cancelling it cancels the call. */
public final class PendingResult extends CompletableFuture<Object> {
    public final Call call;

    public PendingResult(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        call.cancel();
        return super.cancel(mayInterruptIfRunning);
    }
}
