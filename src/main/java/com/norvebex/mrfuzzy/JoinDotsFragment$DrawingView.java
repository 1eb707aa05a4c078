package com.norvebex.mrfuzzy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the fragment's shared static bitmap, and creates the fragment's line paint.
 */
public class JoinDotsFragment$DrawingView extends View {
   private int paintColor = Color.BLACK;
   private Paint paint;


   public JoinDotsFragment$DrawingView(Context context, AttributeSet attrs) {

      super(context, attrs);
      this.initPaint();
   }

   private void initPaint() {
      this.paint = new Paint(Paint.DITHER_FLAG);
      // Created black here; the fragment replaces the colour with a random one after inflation.
      JoinDotsFragment.linePaint = new Paint();
      JoinDotsFragment.linePaint.setColor(this.paintColor);
      JoinDotsFragment.linePaint.setAntiAlias(true);
      JoinDotsFragment.linePaint.setStrokeWidth(20.0F);
      JoinDotsFragment.linePaint.setStyle(Paint.Style.STROKE);
      JoinDotsFragment.linePaint.setStrokeJoin(Paint.Join.ROUND);
      JoinDotsFragment.linePaint.setStrokeCap(Paint.Cap.ROUND);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      canvas.drawBitmap(JoinDotsFragment.drawingBitmap, 0.0F, 0.0F, this.paint);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Both bitmaps are recreated at the new size, which drops any lines already drawn.
      JoinDotsFragment.drawingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      JoinDotsFragment.baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      JoinDotsFragment.canvas = new Canvas(JoinDotsFragment.drawingBitmap);
   }

   @Override
   public boolean onTouchEvent(MotionEvent motionEvent) {
      boolean handled;
      if(JoinDotsFragment.currentDot != 0 && JoinDotsFragment.currentDot < JoinDotsFragment.dotCount) {
         // Raw screen coordinates, the same space the dot bounds are compared in.
         JoinDotsFragment.drawPreviewLine(motionEvent.getRawX(), motionEvent.getRawY());
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
