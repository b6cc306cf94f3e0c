// Stands in for Matisse's SelectionCreator: collects the pick options and starts the system picker.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /**
     * The system picker decides how picked items are marked; nothing to set.
     */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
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
     * Starts ACTION_GET_CONTENT for the chosen types; the activity gets the pick in
     * onActivityResult with this request code.
     */
    public void forResult(int requestCode) {
        String[] names = new String[mimeTypes.size()];
        String group = null;
        int i = 0;
        for (MimeType mimeType : mimeTypes) {
            names[i++] = mimeType.mimeTypeName;
            String top = mimeType.mimeTypeName.substring(0, mimeType.mimeTypeName.indexOf('/'));
            group = group == null || group.equals(top) ? top : "*";
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType((group == null ? "*" : group) + "/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
