/*
 * Single-method callback that is handed a DialogBuilder to act on.
 */
package com.mivatia.base.tools.extensions;

import dialogs.DialogBuilder;

public interface ResultConsumer {
    void consume(DialogBuilder builder);
}
