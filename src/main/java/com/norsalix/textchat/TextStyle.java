/*
 * A plain holder of text drawing settings whose package-visible fields other classes read and set;
 * it has no logic beyond the constructor's defaults.
 */
package com.norsalix.textchat;

import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextStyle {

	int TextSize;
	Paint.Style style = Paint.Style.FILL;
	int strokeWidth = 0;
	int radius = 3;
	int dy = 0, dx = 0;
	Typeface type;
	BitmapShader fillBMPshader;
	int colors;
	/**
	 * Colour 0 has zero alpha, so the shadow starts fully transparent.
	 */
	int shadowColor = 0;

	/**
	 * Starts with no bitmap shader and black color; TextSize stays 0 until assigned elsewhere.
	 */
	public TextStyle(Typeface tff) {
		this.type = tff;
		fillBMPshader = null;
		colors = Color.BLACK;
	}

}
