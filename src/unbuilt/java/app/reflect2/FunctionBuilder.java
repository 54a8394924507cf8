/*
 * Builder whose single create method takes a receiver type, value parameters, a return type and a
 * Pair, and yields a FunctionBuilder.
 */
package app.reflect2;

import java.util.ArrayList;

import kotlin.Pair;

import app.types2.KotlinType;
import descriptor.Builder;

public interface FunctionBuilder  extends Builder {

    FunctionBuilder create(KotlinType extensionReceiverParameter, ArrayList valueParameters,
                           KotlinType returnType,
                           Pair reflectTypeParameter);

}
