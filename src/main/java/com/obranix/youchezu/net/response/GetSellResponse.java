/*
 * Pairs a column title with its list of linked items; each Row holds sales, id, cover, title and
 * price strings.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

/**
 * 商城-限时售卖
 */
public class GetSellResponse {
    public String columnTitle;
    public List<Row> sellColumnLinks;

    public class Row {
        public String sales;
        public String id;
        public String cover;
        public String title;
        public String price;
    }
}
