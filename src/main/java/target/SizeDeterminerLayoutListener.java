package target;

import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/** Answers the queued size callbacks at the first pre-draw that knows both sizes, then leaves. */
public final class SizeDeterminerLayoutListener implements ViewTreeObserver.OnPreDrawListener {
   private final SizeDeterminer determiner;

   public SizeDeterminerLayoutListener(SizeDeterminer determiner) {
      this.determiner = determiner;
   }

   @Override
   public boolean onPreDraw() {
      int width = determiner.getTargetWidth();
      int height = determiner.getTargetHeight();
      if (width <= 0 || height <= 0) return true;
      // A callback may start another request that queues again, so it walks a copy.
      ArrayList<SizeReadyCallback> queued = new ArrayList<>(determiner.callbacks);
      determiner.callbacks.clear();
      ViewTreeObserver observer = determiner.view.getViewTreeObserver();
      if (observer.isAlive()) {
         observer.removeOnPreDrawListener(this);
      }
      determiner.layoutListener = null;
      for (SizeReadyCallback cb : queued) {
         cb.onSizeReady(width, height);
      }
      return true;
   }
}
