/*
 * Interface declaring no methods, so implementing it adds no obligations.
 */
package kotlin.text;

public interface ILL_2 {
}
