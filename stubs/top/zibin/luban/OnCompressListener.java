// Stand-in for the Luban image compression library (not served by any registry): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Compression progress, called on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
