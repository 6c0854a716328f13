package target;

import android.view.View;

/** The name com.bumptech.glide.q_2 uses for {@link SizeDeterminer}. */
public final class CustomViewSizeDeterminer extends SizeDeterminer {
   public CustomViewSizeDeterminer(View view) {
      super(view);
   }
}
