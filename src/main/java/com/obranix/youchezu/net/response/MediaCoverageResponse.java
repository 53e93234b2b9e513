package com.obranix.youchezu.net.response;

import java.util.List;

/**
 * Media reports about the app.
 */
public class MediaCoverageResponse {
    /**
     * This is null when omitted. The list screen passes it straight to the adapter.
     */
    public List<Rows> rows;

    public static class Rows {
        public String title;
        /**
         * Epoch milliseconds.
         */
        public long createTime;
        public String cover;
        public String url;
    }
}
