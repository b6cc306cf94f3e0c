// Stands in for Matisse's image engine interface; the system picker draws its own thumbnails, so nothing is asked of it.
package com.zhihu.matisse.engine;

/**
 * Marker for the image loader handed to {@link com.zhihu.matisse.SelectionCreator#imageEngine}.
 * The app never calls a loading method, so none is declared.
 */
public interface ImageEngine {
}
