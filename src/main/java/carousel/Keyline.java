package carousel;

/** A keyline of a carousel, at locOffset pixels from the list's start edge. */
public final class Keyline {
  public final float locOffset;

  public Keyline(float locOffset) {
    this.locOffset = locOffset;
  }
}
