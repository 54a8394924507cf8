/*
 * Adapts a Retrofit call into the value a service method returns, with kind choosing the shape.
 * adapt either passes the call to callFlow, or wraps it in a PendingResult. In the second case it
 * enqueues the call with a callback bound to that result and returns the result at once.
 */
package app.flow;

import java.lang.reflect.Type;

import app.host.PendingResultCallback;
import app.host.PendingResult;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class FlowFactory implements CallAdapter {
    /**
     * Reported to Retrofit unchanged as the response type through responseType.
     */
    public final Type elementType;
    // 0：构建流；1 及其余值：向 host 注册回调（标记 0 或 1）并返回结果对象
    public final int kind;

    public FlowFactory(int kind, Type elementType) {
        this.kind = kind;
        this.elementType = elementType;
    }

    @Override // CallAdapter
    public final Object adapt(Call host) {
        return switch (kind) {
            case 0 -> ScopeCollectLambdaKt.callFlow(host);
            case 1 -> {
                PendingResult source = new PendingResult(host);
                host.enqueue(new PendingResultCallback(source, 0));
                yield source;
            }
            default -> {
                PendingResult source = new PendingResult(host);
                host.enqueue(new PendingResultCallback(source, 1));
                yield source;
            }
        };
    }

    @Override // CallAdapter
    public final Type responseType() {
        return elementType;
    }
}
