/*
 * Keeps one shared, fixed-order array of twelve attribute resource IDs for reading styled
 * attributes.
 */
package app.res.attrs;

/**
 * 主题属性资源类
 * 提供供样式读取使用的属性资源ID数组
 */
public abstract class ThemeAttributes {
    public static final int[] themeAttributeIds = {
        16842948,
        16842987,
        16842993,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969239,
        2130969602,
        2130969680,
        2130969757
    };
}
