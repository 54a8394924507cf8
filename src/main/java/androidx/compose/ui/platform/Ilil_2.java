/*
 * Declares an empty interface named Ilil_2 that has no members.
 */
package androidx.compose.ui.platform;

public interface Ilil_2 {

}
