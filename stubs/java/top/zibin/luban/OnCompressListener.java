// Stands in for Luban's OnCompressListener: hears how a compression went, on the main looper.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
