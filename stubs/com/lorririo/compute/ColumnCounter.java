/*
 * Stand-in for the SDK's native renderer package (com.lorririo.compute), which the tree does not hold: the style
 * that StyledGlSurfaceView fills from its attributes and hands to the renderer. It only keeps the values.
 */
package com.lorririo.compute;

import android.content.Context;

public class ColumnCounter {
    public enum Alignment { NORMAL, CENTER, OPPOSITE }

    public enum Position { DEFAULT, TOP, BOTTOM }

    public enum Shape { RECTANGLE, ROUNDED, CIRCLE }

    public final int defaultBackgroundColor = 0xFFFFFFFF;
    public final int defaultBorderColor = 0xFF9E9E9E;
    public final int defaultTextColor = 0xFF212121;
    public final int defaultHighlightColor = 0xFF1E88E5;
    public final int defaultShadowColor = 0x33000000;
    public final int defaultTitleColor = 0xFF212121;
    public final int defaultSubtitleColor = 0xFF616161;
    public final int defaultSeparatorColor = 0xFFE0E0E0;
    public final int defaultHintColor = 0xFF9E9E9E;
    public final int defaultErrorColor = 0xFFD32F2F;
    public final int defaultAccentColor = 0xFF1E88E5;
    public final int defaultDividerColor = 0xFFE0E0E0;
    public final int defaultFocusColor = 0xFF1565C0;
    public final int defaultSelectionColor = 0xFF90CAF9;
    public final float defaultLetterSpacing = 0f;
    public final float defaultLineSpacing = 1f;
    public final float defaultTextSize = 48f;
    public final String defaultLabel = "";

    public int backgroundColor, borderColor, textColor, highlightColor, shadowColor, titleColor, subtitleColor,
            separatorColor, hintColor, errorColor, accentColor, dividerColor, focusColor, selectionColor, textSize;
    public float letterSpacing, lineSpacing;
    public String label;
    public Alignment alignment = Alignment.NORMAL;
    public Position position = Position.DEFAULT;
    public Shape shape = Shape.RECTANGLE;
    public byte[] fontData, fallbackFontData;
    public int backgroundResource, iconResource, bitmapResource;

    public ColumnCounter(Object source) {
    }

    public void setBackgroundColor(int color) { backgroundColor = color; }
    public void setBorderColor(int color) { borderColor = color; }
    public void setTextColor(int color) { textColor = color; }
    public void setHighlightColor(int color) { highlightColor = color; }
    public void setShadowColor(int color) { shadowColor = color; }
    public void setTitleColor(int color) { titleColor = color; }
    public void setSubtitleColor(int color) { subtitleColor = color; }
    public void setSeparatorColor(int color) { separatorColor = color; }
    public void setHintColor(int color) { hintColor = color; }
    public void setErrorColor(int color) { errorColor = color; }
    public void setAccentColor(int color) { accentColor = color; }
    public void setDividerColor(int color) { dividerColor = color; }
    public void setFocusColor(int color) { focusColor = color; }
    public void setSelectionColor(int color) { selectionColor = color; }
    public void setLetterSpacing(float spacing) { letterSpacing = spacing; }
    public void setLineSpacing(float spacing) { lineSpacing = spacing; }
    public void setTextSize(int size) { textSize = size; }
    public void setLabel(String text) { label = text; }
    public void setAlignment(Alignment value) { alignment = value; }
    public void setPosition(Position value) { position = value; }
    public void setShape(Shape value) { shape = value; }
    public void setFontData(byte[] data) { fontData = data; }
    public void setFallbackFontData(byte[] data) { fallbackFontData = data; }
    public void setBackgroundResource(Context context, int resId) { backgroundResource = resId; }
    public void setIconResource(Context context, int resId) { iconResource = resId; }
    public void setBitmapResource(Context context, int resId) { bitmapResource = resId; }
}
