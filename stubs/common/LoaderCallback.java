// Stands in for the emoji library's metadata loader callback, which the library hands to its loader.
package common;

import emojidata.Wrapper;

public interface LoaderCallback {
    void onLoaded(Wrapper repo);

    void onFailed(Throwable error);
}
