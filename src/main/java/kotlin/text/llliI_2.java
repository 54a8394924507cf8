/*
 * Abstract class with no members, sitting between I11L_2 and u4e28lu4e28_2 in its chain.
 */
package kotlin.text;

public abstract class llliI_2 extends I11L_2 {
}
