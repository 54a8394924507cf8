/*
 * Abstract class implementing Iu4e28iL without defining getValue or getMask, so subclasses must
 * define both.
 */
package kotlinx.coroutines.flow;

import kotlin.text.Iu4e28iL;

public abstract class Liil1L1l_2 implements Iu4e28iL {
}
