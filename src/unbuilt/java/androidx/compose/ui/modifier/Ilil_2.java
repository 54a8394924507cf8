/*
 * An interface that combines iIu4e28LLL1_2 and UnitValue and adds one method returning a
 * ColorAttrReader.
 */
package androidx.compose.ui.modifier;

import attr.ColorAttrReader;
import base.UnitValue;

public interface Ilil_2 extends iIu4e28LLL1_2, UnitValue {

    ColorAttrReader I丨iL();

}
