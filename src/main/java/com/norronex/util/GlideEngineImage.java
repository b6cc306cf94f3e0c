package com.norronex.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image engine: pictures are shown by Glide.
 */
public class GlideEngineImage implements ImageEngine {
}
