/*
 * A view target that only stores its request in the view's tag and reports the view's size; all of
 * its load and lifecycle callbacks are left empty. getSize answers at once when both dimensions
 * are usable. Otherwise it queues the callback in the SizeDeterminer and installs a single
 * pre-draw listener. onLoadCleared removes that listener and drops the queued callbacks.
 * setRequest and getRequest share the tag slot R.id.glide_custom_view_target_tag.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import flash.pro.next.R;

import java.util.ArrayList;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import target.SizeDeterminer;
import target.SizeDeterminerLayoutListener;

import com.bumptech.glide.request.transition.Transition;

public final class ViewSizeTarget implements Target {

   public final View view;

   /**
    * Holds the pending size callbacks and the pre-draw listener that getSize and onLoadCleared
    * both read and reset.
    */
   public final SizeDeterminer sizeDeterminer;

   public ViewSizeTarget(ImageView view) {
      this.view = view;
      this.sizeDeterminer = new SizeDeterminer(view);
   }

   @Override
   public final void onLoadFailed(Drawable placeholder) {

   }

   @Override
   public final void onStop() {

   }

   @Override
   public final void onResourceReady(Object resource, Transition transition) {

   }

   @Override
   public final void setRequest(Request request) {
      // This is the only place the request is stored, so getRequest reads back whatever was last
      // put in this tag slot.
      view.setTag(R.id.glide_custom_view_target_tag, request);
   }

   @Override
   public final void onLoadStarted(Drawable placeholder) {

   }

   @Override
   public final void removeCallback(SizeReadyCallback cb) {
      sizeDeterminer.callbacks.remove(cb);
   }

   @Override
   public final Request getRequest() {
      // Returns null when the slot is empty, and throws instead of returning any tag that is not a
      // Request.
      Object tag = view.getTag(R.id.glide_custom_view_target_tag);
      if (tag == null) return null;
      if (!(tag instanceof Request)) {
         throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
      }
      return (Request) tag;
   }

   @Override
   public final void getSize(SizeReadyCallback cb) {
      int width = sizeDeterminer.getTargetWidth();
      int height = sizeDeterminer.getTargetHeight();
      boolean validDimensions;
      boolean validWidth;
      boolean validHeight;
      // A dimension counts only if it is positive or exactly Integer.MIN_VALUE, so 0 or -1 makes
      // the target wait for layout.
      validWidth = width > 0 || width == Integer.MIN_VALUE;
      validHeight = height > 0 || height == Integer.MIN_VALUE;
        validDimensions = validWidth && validHeight;

      // The callback is cast to SingleRequest, so any other SizeReadyCallback implementation
      // throws ClassCastException here.
      if (validDimensions) {
         ((SingleRequest) cb).onSizeReady(width, height);
      } else {
         ArrayList<SizeReadyCallback> list = sizeDeterminer.callbacks;
        // The contains check adds each callback at most once, even if getSize is called again
        // before layout.
        if (!list.contains(cb)) {
          list.add(cb);
        }

        // Only one listener exists per SizeDeterminer, and later waiting calls reuse it.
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
      ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
      // Removal is skipped on a dead observer, but the listener reference and callbacks are still
      // cleared, so a later getSize installs a fresh listener.
      if (viewTreeObserver.isAlive()) {
         viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.layoutListener);
      }
      sizeDeterminer.layoutListener = null;
      sizeDeterminer.callbacks.clear();
   }

   @Override
   public final void onStart() {

   }

   @Override
   public final void onDestroy() {

   }

   public final String describe() {
      return "Target for: " + view;
   }

   @Override
   public final String toString() {
      return describe();
   }
}
