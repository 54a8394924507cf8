/*
 * Coroutine exception handler whose behaviour is chosen by mode. Mode 1 logs the throwable's full
 * stack trace with a fixed prefix through ExceptionLogger. Mode 0 and every other value drop the
 * exception silently.
 */
package app.image;

import com.mivatia.base.tools.extensions.ExceptionLogger;

import kotlin.ExceptionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int mode;

    /**
     * The key is handed straight to the context element, so the caller decides which context slot
     * this handler fills.
     */
    public ViewModelExceptionHandler(CoroutineContext.Key key, int mode) {
        super(key);
        this.mode = mode;
    }

    private final void discardException(CoroutineContext context, Throwable th) {
    }

    private final void suppressException(CoroutineContext context, Throwable th) {
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable th) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                ExceptionLogger.logError("BaseMviViewModel Catch : ".concat(ExceptionsKt.stackTraceToString(th)));
                return;
            default:
                return;
        }
    }
}
