/*
 * Holds an int position and a list of Rows, each carrying months, spread, discounted price,
 * discount and monthly amount as strings.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

public class GetHomeMealResponse {
    public int position;
    public List<Rows> rows;

    public class Rows {
        public String months;
        public String monthSspread;
        public String discountedPrice;
        public String discount;
        public String monthly;
    }
}
