// Stand-in for multiphotopicker (com.nui.multiphotopicker): one picked image, by its file path.
package com.nui.multiphotopicker.model;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String sourcePath;
}
