/*
 * Wraps a list of rows holding title, link, cover and description strings.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

public class IndexResponse {
    public List<Rows> rows;

    public class Rows {
        public String title;
        public String link;
        public String cover;
        public String describe;
    }
}
