/*
 * Holds one bitmap, set in the constructor, and paints it over the view's whole area on every
 * draw.
 */
package com.norsalix.textchat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Shows the background photo behind the text, scaled to the view. A null bitmap draws nothing.
 */
public class BackgroundPhotoView extends View {

	Bitmap bitmap;

	public BackgroundPhotoView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			// The null source rectangle takes the whole bitmap and the destination is the view's
			// current bounds, so the aspect ratio is not kept: an 8x8 picture stretches over a
			// 480x800 view.
			canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(),
					getHeight()), null);
		}
	}
}
