/*
 * An abstract target that draws into an ImageView and starts or stops Animatable resources with
 * the target's lifecycle. The placeholder, error and clear paths each reset the resource and then
 * show the given drawable. Size lookup works as in ViewSizeTarget, through the SizeDeterminer
 * queue and one pre-draw listener. setResource casts this to ResourceImageViewTarget, so every
 * concrete subclass must be one.
 */
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

import flash.pro.next.R;

import java.util.ArrayList;

import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget extends BaseTarget implements Transition.ViewAdapter {
   /**
    * Holds the current animated resource: started by onStart and new resources, stopped by onStop
    * and onLoadCleared, and reset to null for non-animated ones.
    */
   public Animatable animatable;
   public final View view;

   public final SizeDeterminer sizeDeterminer;

   public ImageViewTarget(ImageView view) {
      this.view = view;
      this.sizeDeterminer = new SizeDeterminer(view);
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
      // setResource(null) also resets animatable, because null is not an Animatable, before the
      // error drawable is shown.
      setResource(null);
      ((ImageView) view).setImageDrawable(errorDrawable);
   }

   @Override
   public final void onStop() {
      Animatable animatable = this.animatable;
      if (animatable != null) {
         animatable.stop();
      }
   }


   @Override
   public final void onResourceReady(Object resource, Transition transition) {
      // When the transition returns true it has shown the resource, so only the Animatable
      // bookkeeping below runs.
      if (transition == null || !transition.transition(resource, this)) {
         setResource(resource);
         return;
      }
      if (resource instanceof Animatable) {
         Animatable animatable = (Animatable) resource;
         this.animatable = animatable;
         animatable.start();
      } else {
         animatable = null;
      }
   }

   @Override
   public final void setRequest(Request request) {
      view.setTag(R.id.glide_custom_view_target_tag, request);
   }

   @Override
   public final void onLoadStarted(Drawable placeholder) {
      setResource(null);
      ((ImageView) view).setImageDrawable(placeholder);
   }

   @Override
   public final void removeCallback(SizeReadyCallback cb) {
      sizeDeterminer.callbacks.remove(cb);
   }

   @Override
   public final Request getRequest() {
      // The request lives in the view's tag slot, and a non-Request tag throws instead of being
      // returned.
      Object tag = view.getTag(R.id.glide_custom_view_target_tag);
      if (tag == null) return null;
      if (!(tag instanceof Request))
         throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
      return (Request) tag;
   }

   @Override
   public final void getSize(SizeReadyCallback cb) {
      int width = sizeDeterminer.getTargetWidth();
      int height = sizeDeterminer.getTargetHeight();
      // Integer.MIN_VALUE counts as a valid dimension
      boolean validDimensions = (width > 0 || width == Integer.MIN_VALUE)
            && (height > 0 || height == Integer.MIN_VALUE);

      // For example, width 0 and height 300 fails the check, so the callback waits for the
      // pre-draw listener.
      if (validDimensions) {
         ((SingleRequest) cb).onSizeReady(width, height);
      } else {
         ArrayList<SizeReadyCallback> list = sizeDeterminer.callbacks;
        if (!list.contains(cb)) {
          list.add(cb);
        }
        if (sizeDeterminer.layoutListener == null) {
          ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
          SizeDeterminerLayoutListener listener = new SizeDeterminerLayoutListener(sizeDeterminer);
          sizeDeterminer.layoutListener = listener;
          viewTreeObserver.addOnPreDrawListener(listener);
        }
      }
   }

   @Override
   public final void onLoadCleared(Drawable errorDrawable) {
      // The listener is detached only while the observer is alive, and the queue is emptied either
      // way.
      ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
      if (viewTreeObserver.isAlive()) {
         viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.layoutListener);
      }
      sizeDeterminer.layoutListener = null;
      sizeDeterminer.callbacks.clear();
      // A running animation is stopped before setResource(null) drops the reference to it.
      Animatable animatable = this.animatable;
      if (animatable != null) {
         animatable.stop();
      }
      setResource(null);
      ((ImageView) view).setImageDrawable(errorDrawable);
   }

   @Override
   public final void onStart() {
      Animatable animatable = this.animatable;
      if (animatable != null) {
         animatable.start();
      }
   }

   public final void setResource(Object resource) {
      ResourceImageViewTarget typedTarget = (ResourceImageViewTarget)this;
      // Type 0 treats the resource as a Bitmap and any other type as a Drawable. A resource of the
      // wrong class throws ClassCastException.
      int resourceType = typedTarget.resourceType;
      View target = typedTarget.view;

      switch (resourceType) {
         case 0: {
             Bitmap bitmap = (Bitmap) resource;
            ((ImageView) target).setImageBitmap(bitmap);
            break;
         }
         default: {
             Drawable drawable = (Drawable) resource;
             ((ImageView) target).setImageDrawable(drawable);
             break;
         }
      }

      // Each new animated resource is started as soon as it is shown.
      if (resource instanceof Animatable) {
         Animatable animatable = (Animatable) resource;
         this.animatable = animatable;
         animatable.start();
      } else {
         this.animatable = null;
      }
   }


   /**
    * Used by toString, so logging the target prints the view it draws into.
    */
   public final String describe() {
      return "Target for: " + view;
   }

   @Override
   public final String toString() {
      return describe();
   }
}
