/*
 * Binds an image request's results to an ImageView: the current drawable is read from and set on
 * the view the superclass holds, and resourceType records which resource kind the request loads.
 */
package target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** The concrete ImageViewTarget: resourceType 0 takes bitmaps, any other value drawables. */
public final class ResourceImageViewTarget extends ImageViewTarget {
   public final int resourceType;

   public ResourceImageViewTarget(ImageView view, int resourceType) {
      super(view);
      this.resourceType = resourceType;
   }

   @Override
   public View getView() {
      return view;
   }

   @Override
   public Drawable getCurrentDrawable() {
      return ((ImageView) view).getDrawable();
   }

   @Override
   public void setDrawable(Drawable drawable) {
      ((ImageView) view).setImageDrawable(drawable);
   }
}
