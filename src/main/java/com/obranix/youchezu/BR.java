package com.obranix.youchezu;

/** Ids of the binding variables, as the data binding compiler generates them. */
public class BR {
    /**
     * Id 0 stands for every variable of a binding at once.
     */
    public static final int _all = 0;

    /**
     * One shared id: both layouts that declare progress use 1, in setVariable and
     * notifyPropertyChanged.
     */
    public static final int progress = 1;
}
