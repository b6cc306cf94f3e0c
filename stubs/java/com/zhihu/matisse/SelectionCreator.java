// Stands in for Matisse's SelectionCreator: starts the MediaStore image picker.
package com.zhihu.matisse;

import android.content.Intent;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
    }

    /**
     * The system picker decides how picked items are marked; nothing to set.
     */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * The MediaStore picker returns one image; nothing to set.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    /**
     * The system picker keeps its own orientation; nothing to set.
     */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    /**
     * The system picker sizes its own thumbnails; nothing to set.
     */
    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /**
     * The system picker loads its own thumbnails; the engine is not used.
     */
    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * Starts ACTION_PICK on the MediaStore's images, whose content://media Uris carry the _data
     * column FileUtil.getRealFilePath reads; the activity gets the pick in onActivityResult with
     * this request code. The MediaStore picker returns one image, whatever the types and count.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
