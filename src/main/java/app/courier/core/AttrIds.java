/*
 * Holds four public integer arrays of resource attribute ids, grouped under menu, icon, view and
 * layout names; nothing in this class reads or changes them.
 */
package app.courier.core;

/**
 * Only static fields are declared, so the arrays are read through the class name.
 */
public final class AttrIds {
    public static final int[] menuAttrs = new int[]{
            2130903226, 2130903227, 2130903229, 2130903230, 2130903231
    };
    public static final int[] iconAttrs = new int[]{
            2130903380
    };
    public static final int[] viewAttrs = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130903473, 2130903481, 2130903966, 2130904009
    };
    public static final int[] layoutAttrs = new int[]{
            2130903280, 2130903281, 2130903451, 2130903486, 2130903512, 2130903780, 2130903806
    };
}
