package carousel;

/** A keyline of a carousel; the debug decoration draws one line for each. */
public final class Keyline {
}
