// Stands in for OkGo's com.lzy.okgo.model.Progress: the type alone, filled by NetworkManager's upload progress.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public String url;
    public String filePath;
    public String fileName;
    /** bytes written so far */
    public long currentSize;
    /** body size in bytes, -1 when unknown */
    public long totalSize;
    /** currentSize / totalSize, 0..1 */
    public float fraction;
}
