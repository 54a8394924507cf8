/*
 * Contract for a callback that receives an integer index together with a boolean state.
 */
package com.google.android.material.button;

public interface Ilil_2 {
    void IL1Iii(int index, boolean state);
}
