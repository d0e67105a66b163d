/*
 * Holds one image's file path, name and time value. Equality and hashing go by exact,
 * case-sensitive path, which lets the grid adapter match selections by path.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

/**
 * One image from MediaStore. Two items are equal when their paths are.
 */
public class ImageItem {
    public String path;
    public String name;
    public long time;

    public ImageItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        // An item with a null path equals only itself.
        return path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
