/*
 * Holds the violation list a query returns, with one ListsBean per violation. Each ListsBean
 * carries date, act, fen, money, wzcity and the handled state, read through getters only.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

/**
 * Traffic violations of one car.
 */
public class QueryViolationResponse {
    /**
     * The query screen hands this list straight to its adapter on success.
     */
    public List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String date;
        private String act;
        private String fen;
        private String money;
        private String wzcity;
        /**
         * 0 not handled yet, 1 handled.
         */
        private int handled;

        public String getDate() {
            return date;
        }

        public String getAct() {
            return act;
        }

        public String getFen() {
            return fen;
        }

        public String getMoney() {
            return money;
        }

        public String getWzcity() {
            return wzcity;
        }

        public int getHandled() {
            return handled;
        }
    }
}
