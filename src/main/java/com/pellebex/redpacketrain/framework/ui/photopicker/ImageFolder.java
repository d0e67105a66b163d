/*
 * Groups images under one directory with a cover item and an image list. Equality and hashing both
 * go by path, ignoring case, so two folder objects for the same directory match.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import java.util.List;

/**
 * A directory holding images. Two folders are equal when their paths are.
 */
public class ImageFolder {
    public String name;
    public String path;
    public ImageItem cover;
    public List<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        return path != null && path.equalsIgnoreCase(((ImageFolder) o).path);
    }

    @Override
    public int hashCode() {
        // Lower-casing before hashing keeps the hash consistent with the case-insensitive equals.
        // A folder with a null path hashes to 0 and equals only itself.
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
