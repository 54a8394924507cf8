/*
 * Single-method listener that receives an integer code and a string for each event.
 */
package app.viewmodel;

public interface Callback {
    void onEvent(int i, String str);
}
