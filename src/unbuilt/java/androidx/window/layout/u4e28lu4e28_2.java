/*
 * Interface holding one constant taken from llliI_2.IL1Iii, with no methods.
 */
package androidx.window.layout;

public interface u4e28lu4e28_2 {
    llliI_2 IL1Iii = llliI_2.IL1Iii;
}
