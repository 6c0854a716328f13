package target;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/**
 * Works out the size a target wants: the view's laid-out size less padding, else a fixed size from
 * its layout params; 0 while neither is known.
 */
public class SizeDeterminer {
   public final View view;
   public final ArrayList<SizeReadyCallback> callbacks = new ArrayList<>();
   public SizeDeterminerLayoutListener layoutListener;

   public SizeDeterminer(View view) {
      this.view = view;
   }

   public final int getTargetWidth() {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      return targetSize(view.getWidth(), params != null ? params.width : 0,
            view.getPaddingLeft() + view.getPaddingRight());
   }

   public final int getTargetHeight() {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      return targetSize(view.getHeight(), params != null ? params.height : 0,
            view.getPaddingTop() + view.getPaddingBottom());
   }

   private static int targetSize(int viewSize, int paramSize, int padding) {
      if (viewSize - padding > 0) return viewSize - padding;
      // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed size passes before layout
      if (paramSize - padding > 0) return paramSize - padding;
      return 0;
   }
}
