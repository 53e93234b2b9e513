/*
 * Wraps a list of rows, each with a cover, a link and an int status.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

public class HistoryEventResponse {
    public List<Rows> rows;

    public class Rows {
        public String cover;
        public String link;
        public int status;
    }
}
