/*
 * Record tied to a licensePlateNum, with date, area, code, city, money, archive number and handled
 * fields, all held as strings.
 */
package com.obranix.youchezu.net.response;

public class GetProcessInfoResponse {

    public String licensePlateNum;
    public String date;
    public String area;
    public String code;
    public String wzcity;
    public String money;
    public String act;
    public String archiveno;
    public String fen;
    public String hozl;
    public String handled;
}
