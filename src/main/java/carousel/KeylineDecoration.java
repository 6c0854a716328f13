/*
 * Draws debug keylines over a RecyclerView after its items are painted: one vertical line per
 * entry in the keylines list, all drawn with a shared Paint. The list starts empty and
 * unmodifiable, so nothing is drawn until the field is given a new list.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import flash.pro.next.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class KeylineDecoration extends RecyclerView.ItemDecoration {
  public final Paint debugPaint;
  /**
   * Raw list whose elements are cast to Keyline while drawing.
   */
  public List keylines;

  public KeylineDecoration() {
    this.debugPaint = new Paint();
    this.keylines = Collections.unmodifiableList(new ArrayList());
    this.debugPaint.setStrokeWidth(5.0f);
    this.debugPaint.setColor(Color.MAGENTA);
  }

  @Override // RecyclerView.ItemDecoration
  public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
    Paint paint = this.debugPaint;
    // Stroke width is reread from the dimension resource on every draw, replacing the 5.0f set in
    // the constructor.
    paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
    Iterator it = this.keylines.iterator();
    while (it.hasNext()) {
      Keyline keyline = (Keyline) it.next();
      // Blends magenta towards blue per channel; the blend ratio is always zero here.
      float ratio = 0.0f;
      float inverse = 1.0f - ratio;
      // With ratio 0 and inverse 1, each channel keeps its magenta value, e.g. red is 255*1 + 0*0
      // = 255, so the paint stays opaque magenta.
      paint.setColor(Color.argb(
          (int) (Color.alpha(Color.MAGENTA) * inverse + Color.alpha(Color.BLUE) * ratio),
          (int) (Color.red(Color.MAGENTA) * inverse + Color.red(Color.BLUE) * ratio),
          (int) (Color.green(Color.MAGENTA) * inverse + Color.green(Color.BLUE) * ratio),
          (int) (Color.blue(Color.MAGENTA) * inverse + Color.blue(Color.BLUE) * ratio)));
      // The cast throws ClassCastException if the RecyclerView uses another layout manager.
      CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
      float top = carouselLayoutManager.getPaddingTop();
      // The line runs at x 0 from the top padding down to the height minus the bottom padding,
      // e.g. paddings 16 and 8 with height 400 give y from 16 to 392.
      canvas.drawLine(0.0f, top, 0.0f, carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom(), paint);
    }
  }
}
