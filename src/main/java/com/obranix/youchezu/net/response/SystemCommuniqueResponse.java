package com.obranix.youchezu.net.response;

import java.util.List;

/**
 * System notices; rows is null when the server omits it.
 */
public class SystemCommuniqueResponse {
    public List<Rows> rows;

    public static class Rows {
        private String title;
        /**
         * HTML.
         */
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        /**
         * Render this as HTML, for example with Html.fromHtml, rather than as plain text.
         */
        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
