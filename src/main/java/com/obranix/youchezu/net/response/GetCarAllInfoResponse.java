/*
 * Vehicle record with plate, engine and identification codes plus violation totals. It is
 * Serializable, and the plate type is its only int field.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;

public class GetCarAllInfoResponse implements Serializable {
    public String violationsNum;
    public String money;
    public String fen;
    public String id;
    public String licensePlateNum;
    public int licensePlateType;
    public String engineNum;
    public String carDiscernCode;
}
