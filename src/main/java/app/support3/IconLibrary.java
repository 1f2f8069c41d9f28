package app.support3;

import app.media.PathBuilder;

import backup.IconProvider;

import base.Lazies;
import base.LazyValue;

import callbacks.KeyEventListener;

import collections.EmptyCollections;

import java.util.ArrayList;
import java.util.List;

import paint.Colors;
import paint.Placeholders;

import vector.Dialog;
import vector.IconBuilder;

/* Lazily built icons on a 24x24 viewport and the helpers that draw them. */
public final class IconLibrary {
    public static final LazyValue icon2;
    public static final LazyValue icon4;
    public static final LazyValue icon16;
    public static final LazyValue icon19;
    public static final LazyValue icon20;
    public static final LazyValue icon22;
    public static final LazyValue icon23;
    public static final LazyValue icon25;
    public static final LazyValue icon26;
    public static final LazyValue icon13;
    public static final LazyValue labelIcon;
    public static final LazyValue icon27;
    public static final LazyValue icon28;
    public static final LazyValue icon29;
    public static final LazyValue bellIcon;
    public static final LazyValue bellOutlineIcon;
    public static final LazyValue lockIcon;
    public static final LazyValue lockOpenIcon;
    public static final LazyValue icon3;
    public static final LazyValue icon5;
    public static final LazyValue icon6;
    public static final LazyValue icon7;
    public static final LazyValue icon8;
    public static final LazyValue icon9;
    public static final LazyValue icon10;
    public static final LazyValue icon11;
    public static final LazyValue headsetIcon;
    public static final LazyValue columnsIcon;
    public static final LazyValue icon15;
    public static final LazyValue icon17;
    public static final LazyValue icon18;

    static {
        // Lazies.create builds nothing here. Each icon is built on its first getValue call.
        icon2 = Lazies.create(new IconProvider(2));
        icon4 = Lazies.create(new IconProvider(4));
        icon16 = Lazies.create(new IconProvider(16));
        icon19 = Lazies.create(new IconProvider(19));
        icon20 = Lazies.create(new IconProvider(20));
        Lazies.create(new IconProvider(21));
        icon22 = Lazies.create(new IconProvider(22));
        icon23 = Lazies.create(new IconProvider(23));
        icon25 = Lazies.create(new IconProvider(25));
        icon26 = Lazies.create(new IconProvider(26));
        icon13 = Lazies.create(new IconProvider(13));
        labelIcon = Lazies.create(new IconProvider(24));
        icon27 = Lazies.create(new IconProvider(27));
        icon28 = Lazies.create(new IconProvider(28));
        icon29 = Lazies.create(new IconProvider(29));
        bellIcon = Lazies.create(new ComponentProvider(0));
        bellOutlineIcon = Lazies.create(new ComponentProvider(1));
        lockIcon = Lazies.create(new ComponentProvider(2));
        lockOpenIcon = Lazies.create(new ComponentProvider(3));
        icon3 = Lazies.create(new IconProvider(3));
        icon5 = Lazies.create(new IconProvider(5));
        icon6 = Lazies.create(new IconProvider(6));
        icon7 = Lazies.create(new IconProvider(7));
        icon8 = Lazies.create(new IconProvider(8));
        icon9 = Lazies.create(new IconProvider(9));
        icon10 = Lazies.create(new IconProvider(10));
        icon11 = Lazies.create(new IconProvider(11));
        headsetIcon = Lazies.create(new IconProvider(12));
        columnsIcon = Lazies.create(new IconProvider(14));
        icon15 = Lazies.create(new IconProvider(15));
        icon17 = Lazies.create(new IconProvider(17));
        icon18 = Lazies.create(new IconProvider(18));
    }

    /**
     * The default stroke width for outline icons is 2.0.
     */
    public static void addPath(IconBuilder iconBuilder, String pathData) {
        strokePath(iconBuilder, pathData, 2.0f);
    }

    public static void circleOutline(IconBuilder iconBuilder, float centerX, float centerY, float radius) {
        strokeCircle(iconBuilder, centerX, centerY, radius, 2.0f);
    }

    public static void fillCircle(IconBuilder iconBuilder, float centerX, float centerY, float radius) {
        PathBuilder pathBuilder = new PathBuilder(3);
        float left = centerX - radius;
        // A single arc whose start and end points match draws nothing under SVG path rules, so the
        // circle is two half-arcs: left to right and back. For center (12, 10.8) and radius 2.4,
        // the arcs run between x 9.6 and 14.4 at y 10.8.
        pathBuilder.parse("M" + left + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + (centerX + radius) + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + left + "," + centerY);
        // A missing node list becomes the shared empty collection, so an unparsed path adds
        // nothing.
        List nodes = (ArrayList) pathBuilder.nodes;
        // Passes a fill but no stroke (null), with stroke width 0.
        IconBuilder.addNodes$default(iconBuilder, nodes == null ? EmptyCollections.INSTANCE : nodes, new Placeholders(Colors.Default), null, 0.0f, 16374);
    }

    public static void fillPath(IconBuilder iconBuilder, String pathData, float strokeWidth) {
        PathBuilder pathBuilder = new PathBuilder(3);
        pathBuilder.parse(pathData);
        List nodes = (ArrayList) pathBuilder.nodes;
        // Unlike fillCircle, this passes both a fill and a stroke of the given width.
        IconBuilder.addNodes$default(iconBuilder, nodes == null ? EmptyCollections.INSTANCE : nodes, new Placeholders(Colors.Default), new Placeholders(Colors.Default), strokeWidth, 15446);
    }

    public static Dialog getColumnsIcon() {
        // The first call builds the icon; later calls return that same instance.
        return (Dialog) columnsIcon.getValue();
    }

    public static Dialog getHeadsetIcon() {
        return (Dialog) headsetIcon.getValue();
    }

    public static Dialog getLabelIcon() {
        return (Dialog) labelIcon.getValue();
    }

    public static void strokeCircle(IconBuilder iconBuilder, float centerX, float centerY, float radius, float strokeWidth) {
        float left = centerX - radius;
        // Uses the same two-half-arc circle as fillCircle, but stroked instead of filled.
        strokePath(iconBuilder, "M" + left + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + (centerX + radius) + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + left + "," + centerY, strokeWidth);
    }

    public static void strokePath(IconBuilder iconBuilder, String pathData, float strokeWidth) {
        PathBuilder pathBuilder = new PathBuilder(3);
        pathBuilder.parse(pathData);
        List nodes = (ArrayList) pathBuilder.nodes;
        // The fill is null, so only the outline is drawn.
        IconBuilder.addNodes$default(iconBuilder, nodes == null ? EmptyCollections.INSTANCE : nodes, null, new Placeholders(Colors.Default), strokeWidth, 15446);
    }

    public static Dialog buildIcon(String name, KeyEventListener content) {
        // Every icon uses a 24x24 viewport at IconSize, named with the prefix plus the given name.
        // The content callback must finish drawing before build is called.
        IconBuilder iconBuilder = new IconBuilder("TwomaxIcons.".concat(name), IconSize, IconSize, 24.0f, 24.0f, 0L, 0, false, 224);
        content.invoke(iconBuilder);
        return iconBuilder.build();
    }

    /**
     * A compile-time constant, so the static block and the lazy builders see 24 even though this
     * is declared after them.
     */
    public static final float IconSize = 24;
}
