package app.host;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes a {@link PendingResult} from its call: flag 0 with the body (an unsuccessful status
 * fails it with an {@link HttpException}), flag 1 with the whole response.
 */
public final class PendingResultCallback implements Callback {
    public final PendingResult result;
    public final int flag;

    public PendingResultCallback(PendingResult result, int flag) {
        this.result = result;
        this.flag = flag;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (flag == 1) {
            result.complete(response);
        } else if (response.isSuccessful()) {
            result.complete(response.body());
        } else {
            result.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        result.completeExceptionally(t);
    }
}
