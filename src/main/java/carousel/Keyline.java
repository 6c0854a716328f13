/*
 * Declares an empty final class with no fields or methods.
 */
package carousel;

public final class Keyline {
}
