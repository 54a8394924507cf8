/*
 * Empty abstract class extending u4e28lu4e28_2 and adding no members.
 */
package kotlin.text;

public abstract class u4e28u4e28u4e281u4e28_2 extends u4e28lu4e28_2 {
}
