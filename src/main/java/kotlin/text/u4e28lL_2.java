/*
 * Abstract class adding nothing to I11li1_2; I11L_2 builds on it.
 */
package kotlin.text;

public abstract class u4e28lL_2 extends I11li1_2 {
}
