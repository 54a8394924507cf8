/*
 * Abstract class adding no members to u4e28lL_2; llliI_2 extends it.
 */
package kotlin.text;

public abstract class I11L_2 extends u4e28lL_2 {
}
