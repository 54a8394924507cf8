/*
 * Declares abstract operations over type markers with no default bodies, fields or shared state,
 * so every result, null rule and index range comes from the implementing class. Methods take one
 * of several marker types, a FlexibleType, a TypeBound or a descriptor, and return booleans, int
 * counts, further markers or wrapper objects. Four return void, and the shown code fixes no order
 * in which the methods must be called.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import app.descriptor.ClassDescriptor;

import app.captured.TypeConstructor;

import app.model.CapturedTypeMarker;
import app.model.GeneralTypeMarker;
import app.model.RigidTypeMarker;
import app.model.SimpleTypeMarker;
import app.model.TypeArgumentListMarker;
import app.model.TypeMarker;

import app.types2.FlexibleType;
import app.types2.SelectionTouchLambda;
import app.types2.TypeAnnotations;
import app.types2.TypeArgument;
import app.types2.TypeBound;
import app.types2.TypeCtorDescriptor;
import app.types2.TypeProjectionBase;

public interface TypeSystemContext {
    /**
     * Maps a FlexibleType to a SelectionTouchLambda; getArgumentType has the same signature, so
     * callers choose between them by name alone.
     */
    SelectionTouchLambda getFlexibleBound(FlexibleType flexibleType);

    CapturedTypeSubstitutor captureAsCounter(RigidTypeMarker type);

    /**
     * Compares two rigid markers directly, unlike TypePairPredicate, which compares
     * TypeCtorDescriptor values.
     */
    boolean areEqualTypeConstructors(RigidTypeMarker first, RigidTypeMarker second);

    void clearTypeCache(RigidTypeMarker type);

    /**
     * Takes a raw ArrayList, so the compiler checks no element type; callers must pass elements
     * the implementation can handle.
     */
    TypeProjectionBase createTypeConstructorFromList(ArrayList types);

    /**
     * This and the other index-based accessors declare no bounds on the index, so range checks are
     * left to each implementation.
     */
    TypeMarker getArgumentAt(GeneralTypeMarker type, int index);

    int getTypeArgumentCount(GeneralTypeMarker type);

    /**
     * Both parameters share one type, so swapping lower and upper still compiles; callers must
     * keep the order.
     */
    TypeProjectionBase getCommonSupertype(RigidTypeMarker lower, RigidTypeMarker upper);

    TypeProjectionBase getTypeConstructorOfLower(GeneralTypeMarker type);

    FlexibleType getTypeParameterOf(GeneralTypeMarker type);

    boolean isNothing(SimpleTypeMarker marker);

    boolean isClassType(SimpleTypeMarker marker);

    boolean isSameTypeParameter(ClassDescriptor parameter, SimpleTypeMarker marker);

    TypeAnnotations getDescriptor(GeneralTypeMarker type);

    SelectionTouchLambda getRepresentativeType(GeneralTypeMarker type);

    /**
     * Takes nullability as a flag, whereas makeNullable takes a GeneralTypeMarker and no flag.
     */
    SelectionTouchLambda withNullability(RigidTypeMarker type, boolean nullable);

    CapturedTypeConstructor getCaptureAgainst(CapturedTypeMarker captured);

    CaptureStatus getCaptureStatus(CapturedTypeMarker captured);

    TypeProjectionBase getTypeConstructorOfStub(CapturedTypeMarker captured);

    TypeMarker getTypeArgumentOfType(TypeArgumentListMarker arguments, int index);

    int getArgumentsCount(SimpleTypeMarker marker);

    boolean isStubType(RigidTypeMarker type);

    boolean isStarProjection(RigidTypeMarker type);

    TypeMarker getTypeArgumentAt(RigidTypeMarker type, int index);

    boolean isAnyType(SimpleTypeMarker marker);

    boolean isCapturedNotNull(CapturedTypeMarker captured);

    boolean isCapturedTypeVariable(RigidTypeMarker type);

    boolean isDefinitelyNotNull(RigidTypeMarker type);

    boolean isDenotable(TypeProjectionBase type);

    boolean isDynamic(SimpleTypeMarker marker);

    boolean isRawType(RigidTypeMarker type);

    boolean isIntersection(GeneralTypeMarker type);

    boolean isSingleClassifier(RigidTypeMarker type);

    boolean isSubtypeOf(SimpleTypeMarker first, SimpleTypeMarker second);

    boolean isMarkedNullable(SimpleTypeMarker marker);

    boolean isUnitType(TypeMarker argument);

    boolean isPrimitiveType(GeneralTypeMarker type);

    /**
     * One of the four void members; it returns nothing, so any effect stays inside the
     * implementation.
     */
    void markTypeVariable(GeneralTypeMarker type);

    void fixCapturedType(RigidTypeMarker type);

    boolean isOldCapture(CapturedTypeMarker captured);

    TypeArgumentListMarker getArgumentList(RigidTypeMarker type);

    CapturedTypeMarker asCapturedType(RigidTypeMarker type);

    SelectionTouchLambda makeNullable(GeneralTypeMarker type);

    boolean isNullableType(SimpleTypeMarker marker);

    boolean isSpecialConstructor(SimpleTypeMarker marker);

    TypeVariance getVarianceOfArgument(TypeMarker argument);

    SelectionTouchLambda getUpperBound(TypeBound bound);

    SelectionTouchLambda getLowerBound(GeneralTypeMarker type);

    /**
     * Returns a raw Collection, as getSupertypes does, so callers cast each element themselves.
     */
    Collection getPossibleTypes(RigidTypeMarker type);

    void addSubtypeConstraint(RigidTypeMarker type, SimpleTypeMarker marker);

    TypeBound getIntersectionComponents(RigidTypeMarker type);

    TypeProjectionBase getTypeConstructorOf(TypeMarker argument);

    ClassDescriptor getTypeArgumentParameter(SimpleTypeMarker marker, int index);

    TypeArgument getTypeParameterByIndex(TypeConstructor constructor);

    TypeCtorDescriptor getRawType(GeneralTypeMarker type);

    RigidTypeMarker getOriginalType(RigidTypeMarker type);

    TypeCtorDescriptor getUnwrappedType(RigidTypeMarker type);

    /**
     * CaptureStatus comes from the Kotlin reflection type model, like the TypeVariance returned by
     * getVarianceOfArgument and getVariance.
     */
    SelectionTouchLambda captureFromArguments(RigidTypeMarker type, CaptureStatus status);

    SelectionTouchLambda getArgumentType(FlexibleType flexibleType);

    GeneralTypeMarker unwrapFlexible(GeneralTypeMarker type);

    int getParametersCount(TypeArgumentListMarker arguments);

    Collection getSupertypes(SimpleTypeMarker marker);

    TypeVariance getVariance(ClassDescriptor parameter);
}
