// Stands in for Matisse's MimeType: the media types the app asks the picker for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    ;

    /**
     * The image types; the MediaStore picker offers images only.
     */
    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
