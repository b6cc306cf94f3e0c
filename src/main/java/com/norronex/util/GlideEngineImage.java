package com.norronex.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image engine; the picker stand-in shows the system picker, which draws its own
 * pictures.
 */
public class GlideEngineImage implements ImageEngine {
}
