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

    public final String defaultBackgroundColor = "#FFFFFF";
    public final String defaultBorderColor = "#9E9E9E";
    public final String defaultTextColor = "#212121";
    public final String defaultHighlightColor = "#1E88E5";
    public final String defaultShadowColor = "#33000000";
    public final String defaultTitleColor = "#212121";
    public final String defaultSubtitleColor = "#616161";
    public final String defaultSeparatorColor = "#E0E0E0";
    public final String defaultHintColor = "#9E9E9E";
    public final String defaultErrorColor = "#D32F2F";
    public final String defaultAccentColor = "#1E88E5";
    public final String defaultDividerColor = "#E0E0E0";
    public final String defaultFocusColor = "#1565C0";
    public final String defaultSelectionColor = "#90CAF9";
    public final float defaultLetterSpacing = 0f;
    public final float defaultLineSpacing = 1f;
    public final float defaultTextSize = 48f;
    public final String defaultLabel = "";

    public String backgroundColor, borderColor, textColor, highlightColor, shadowColor, titleColor, subtitleColor,
            separatorColor, hintColor, errorColor, accentColor, dividerColor, focusColor, selectionColor;
    public int textSize;
    public float letterSpacing, lineSpacing;
    public String label;
    public Alignment alignment = Alignment.NORMAL;
    public Position position = Position.DEFAULT;
    public Shape shape = Shape.RECTANGLE;
    public byte[] fontData, fallbackFontData;
    public int backgroundResource, iconResource, bitmapResource;

    public ColumnCounter(Object source) {
    }

    public void setBackgroundColor(String color) { backgroundColor = color; }
    public void setBorderColor(String color) { borderColor = color; }
    public void setTextColor(String color) { textColor = color; }
    public void setHighlightColor(String color) { highlightColor = color; }
    public void setShadowColor(String color) { shadowColor = color; }
    public void setTitleColor(String color) { titleColor = color; }
    public void setSubtitleColor(String color) { subtitleColor = color; }
    public void setSeparatorColor(String color) { separatorColor = color; }
    public void setHintColor(String color) { hintColor = color; }
    public void setErrorColor(String color) { errorColor = color; }
    public void setAccentColor(String color) { accentColor = color; }
    public void setDividerColor(String color) { dividerColor = color; }
    public void setFocusColor(String color) { focusColor = color; }
    public void setSelectionColor(String color) { selectionColor = color; }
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
