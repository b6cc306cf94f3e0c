// Stands in for Matisse's MimeType: the media types the app asks the picker for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    ;

    /**
     * Every type; the MediaStore picker returns one image whatever the types.
     */
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /**
     * The image types; the MediaStore picker offers images only.
     */
    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
