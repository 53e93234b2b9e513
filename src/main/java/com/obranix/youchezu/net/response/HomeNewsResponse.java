/*
 * Wraps a list of news rows, each with cover, title, description, URL and content strings.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

public class HomeNewsResponse {
    public List<Rows> rows;

    public class Rows {
        public String cover;
        public String title;
        public String describe;
        public String url;
        public String content;
    }
}
