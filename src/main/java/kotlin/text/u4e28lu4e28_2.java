/*
 * Empty abstract class extending llliI_2; u4e28u4e28u4e281u4e28_2 extends it in turn.
 */
package kotlin.text;

public abstract class u4e28lu4e28_2 extends llliI_2 {
}
