/*
 * Empty package-private abstract class that declares no members.
 */
package app.primitives;

abstract class PrimitiveUtils
 {
}
