/*
 * Wraps a list of Serializable rows, each pairing a title with its content.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;
import java.util.List;

public class QuestionResponse {
    public List<Rows> rows;

    public class Rows implements Serializable {
        public String title;
        public String content;
    }
}
