/*
 * Holds the centre position and pressed state of a draggable marker, and draws it on a canvas
 * either as a bitmap or as a filled circle. The constructor chooses the mode once. The owner then
 * moves the marker with setX and setY, tests touches with isTouched, and toggles press and
 * release. draw picks the normal or pressed look from that flag.
 */
package com.oblalor.android.view.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

class Thumb
{
	/**
	 * Centre point in canvas pixels; draw centres the image on it and isTouched measures distance
	 * from it.
	 */
	private float   x , y;

	private float radius;
	private final float halfWidth;
	private final float halfHeight;
	private final float pressedHalfWidth;
	private final float pressedHalfHeight;
	/**
	 * Half the side of the square hit box around the centre, in pixels.
	 */
	private final float touchTolerance;

	private int normalColor , pressedColor;
	private Paint normalPaint , pressedPaint;
	private boolean pressed = false;
	private final Bitmap normalBitmap;
	private final Bitmap pressedBitmap;

	private boolean bitmapMode;

	Thumb(Context context , float delta , int normalColor ,
			int pressedColor , float diameter ,
			int normalBitmapResource , int pressedBitmapResource)
	{
		final Resources resources = context.getResources();
		// Both bitmaps are decoded even in circle mode, because the half sizes and the starting y
		// below come from them.
		normalBitmap = BitmapFactory.decodeResource(resources , normalBitmapResource);
		pressedBitmap = BitmapFactory.decodeResource(resources , pressedBitmapResource);

		// -1 means unset. Bitmap mode is used only when all three are unset; if any one is set,
		// circle mode fills the others with defaults.
		if( diameter == -1 && normalColor == -1 && pressedColor == -1 )
			bitmapMode = true;
		else {
			bitmapMode = false;

			// The given value in dp becomes the circle radius in pixels, falling back to 14 dp.
			// For example, 10 at density 2 gives a radius of 20 px.
			if( diameter == -1 )
				this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 14 , resources
						.getDisplayMetrics());
			else
				this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , diameter , resources
						.getDisplayMetrics());

			if( normalColor == -1 )
				this.normalColor = 0xFF33B5E5;
			else
				this.normalColor = normalColor;

			if( pressedColor == -1 )
				this.pressedColor = 0xFF33B5E5;
			else
				this.pressedColor = pressedColor;

			normalPaint = new Paint();
			normalPaint.setColor(this.normalColor);
			normalPaint.setAntiAlias(true);

			pressedPaint = new Paint();
			pressedPaint.setColor(this.pressedColor);
			pressedPaint.setAntiAlias(true);
		}

		halfWidth = normalBitmap.getWidth() / 2f;
		halfHeight = normalBitmap.getHeight() / 2f;
		pressedHalfWidth = pressedBitmap.getWidth() / 2f;
		pressedHalfHeight = pressedBitmap.getHeight() / 2f;
        // The tolerance is the larger of 24 and the diameter in dp, truncated to int before
        // conversion. An unset diameter (-1) gives 24 dp, and 30 at density 2 gives 60 px.
        touchTolerance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , (int) Math.max(64 - 40 , diameter) , resources.getDisplayMetrics());

		// The start position puts the left edge of the normal bitmap at 0 and its top at delta.
		x = halfWidth;
		y = delta + halfHeight;
	}

	float getHalfWidth()
	{
		return halfWidth;
	}

	void setX(float x)
	{
		this.x = x;
	}

	float getX()
	{
		return x;
	}

	boolean isPressed()
	{
		return this.pressed;
	}

	void press()
	{
		pressed = true;
	}

	void release()
	{
		pressed = false;
	}

	boolean isTouched(float x , float y)
	{
		// The test checks each axis separately, so the hit area is a square. With tolerance 48 and
		// the centre at (100,50), a touch at (140,90) hits and one at (150,50) misses.
		return Math.abs(x - this.x) <= this.touchTolerance && Math.abs(y - this.y) <= this.touchTolerance;
	}

	void draw(Canvas canvas)
	{
		if( bitmapMode ) {
			final Bitmap bitmap = pressed ? pressedBitmap : normalBitmap;
			// The pressed bitmap is centred with its own half sizes, since it may differ in size
			// from the normal one.
			if( pressed )
				canvas.drawBitmap(bitmap , x - pressedHalfWidth , y - pressedHalfHeight , null);
			else
				canvas.drawBitmap(bitmap , x - halfWidth , y - halfHeight , null);
		}
		else {
			if( pressed )
				canvas.drawCircle(x , y , radius , pressedPaint);
			else
				canvas.drawCircle(x , y , radius , normalPaint);
		}

	}

	public void setY(float y) {
		// The given y is taken as a top edge. The centre is placed half a bitmap height plus half
		// of Bar.lineHeight below it, and the bitmap half height is used in circle mode too.
		this.y = y + halfHeight + Bar.lineHeight / 2.0f;
	}
}
