package app.image;

import com.mivatia.base.tools.extensions.ExceptionLogger;

import coroutines.AbstractContextElement;
import coroutines.ContextKey;
import coroutines.ExecutionContext;

import handlers.ExceptionHandler;

import theme.ColorAttrReader;

/**
 * Coroutine exception handler keyed by ContextKey. mode decides whether an exception is logged or
 * dropped.
 */
public final class ViewModelExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    public final int mode;

    public ViewModelExceptionHandler(ContextKey key, int i) {
        super(key);
        this.mode = i;
    }

    private final void discardException(ExecutionContext context, Throwable th) {
    }

    private final void suppressException(ExecutionContext context, Throwable th) {
    }

    @Override // handlers.ExceptionHandler
    public final void handleException(ExecutionContext context, Throwable th) {
        switch (this.mode) {
            // Mode 0 and any mode other than 1 swallow the exception without logging it.
            case 0:
                return;
            case 1:
                // The log message includes the full stack trace of the caught throwable.
                ExceptionLogger.logError("BaseMviViewModel Catch : ".concat(ColorAttrReader.stackTraceOf(th)));
                return;
            default:
                return;
        }
    }
}
