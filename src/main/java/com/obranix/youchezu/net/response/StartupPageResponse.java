package com.obranix.youchezu.net.response;

import java.io.Serializable;

/**
 * A startup or pop-up advert: its image and the link opened when it is tapped.
 */
public class StartupPageResponse implements Serializable {
    public String imgPath;
    /**
     * Only imgPath has a getter, so urlPath is read as a field.
     */
    public String urlPath;

    public String getImgPath() {
        return imgPath;
    }
}
