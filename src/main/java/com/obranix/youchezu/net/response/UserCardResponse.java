/*
 * Wraps a list of Serializable card rows, each with a type, an id and a card number string.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;
import java.util.List;

public class UserCardResponse {
    public List<Rows> rows;

    public class Rows implements Serializable {

        public String type;
        public String id;
        public String cardNo;

    }
}
