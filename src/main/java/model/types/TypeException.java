/*
 * A checked exception with no message or fields of its own.
 */
package model.types;

public final class TypeException extends Exception {}
